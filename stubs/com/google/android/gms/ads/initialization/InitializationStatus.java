// Stand-in for the Google Mobile Ads SDK, which is not served here: a plain replacement that lets the app's ad code run.
package com.google.android.gms.ads.initialization;

/** The status handed to an initialization listener. */
public class InitializationStatus {
}
