// Stand-in for the Google Mobile Ads SDK, which is not served here: a plain replacement that lets the app's ad code run.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/** Told when an interstitial ad has loaded, or has failed to. */
public interface InterstitialAdLoadCallback {
    /**
     * Both methods must be implemented here, unlike the SDK's abstract callback class.
     */
    void onAdFailedToLoad(LoadAdError error);

    void onAdLoaded(InterstitialAd ad);
}
