// Stand-in for the Google Mobile Ads SDK, which is not served here: a plain replacement that lets the app's ad code run.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/** An interstitial ad: the stand-in loads one at once and shows nothing but its callback. */
public class InterstitialAd {
    private FullScreenContentCallback contentCallback;

    /** Loads an ad and hands it to the callback on the main thread. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Loading never fails here, while the SDK can call onAdFailedToLoad.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        contentCallback = callback;
    }

    public void show(Activity activity) {
        // Unlike the SDK, no dismissal callback follows.
        if (contentCallback != null) {
            contentCallback.onAdShowedFullScreenContent();
        }
    }
}
