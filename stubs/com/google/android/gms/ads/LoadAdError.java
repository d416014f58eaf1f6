// Stand-in for the Google Mobile Ads SDK, which is not served here: a plain replacement that lets the app's ad code run.
package com.google.android.gms.ads;

/** The error of an ad that failed to load. */
public class LoadAdError extends AdError {
}
