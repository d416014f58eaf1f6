// Stand-in for the Google Mobile Ads SDK, which is not served here: a plain replacement that lets the app's ad code run.
package com.google.android.gms.ads.initialization;

/** Listener told when the ads SDK is initialized. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
