// Stand-in for the Google Mobile Ads SDK, which is not served here: a plain replacement that lets the app's ad code run.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Initializes the ads SDK: the stand-in has nothing to set up and answers the listener at once. */
public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Runs before initialize returns, unlike the SDK, which answers once its setup has
        // finished.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
