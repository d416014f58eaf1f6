// Stand-in for the Google Mobile Ads SDK, which is not served here: a plain replacement that lets the app's ad code run.
package com.google.android.gms.ads;

import android.content.Context;

/** Initializes the ads SDK: the stand-in has nothing to set up and answers the listener at once. */
public class MobileAds {
    public static void a(Context context, l1.c_2 listener) {
        listener.a(new l1.b_2());
    }
}
