// Stand-in for the Google Mobile Ads SDK, which is not served here: a plain replacement that lets the app's ad code run.
package com.google.android.gms.ads;

/** Callbacks of an ad shown over the whole screen. */
public interface FullScreenContentCallback {
    /**
     * Every method must be implemented here, unlike the SDK's abstract class with empty defaults.
     */
    void onAdDismissedFullScreenContent();

    void onAdFailedToShowFullScreenContent(AdError error);

    void onAdShowedFullScreenContent();
}
