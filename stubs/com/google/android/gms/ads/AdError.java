// Stand-in for the Google Mobile Ads SDK, which is not served here: a plain replacement that lets the app's ad code run.
package com.google.android.gms.ads;

/** An ad error. */
public class AdError {
}
