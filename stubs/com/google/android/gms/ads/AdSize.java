// Stand-in for the Google Mobile Ads SDK, which is not served here: a plain replacement that lets the app's ad code run.
package com.google.android.gms.ads;

/** A banner size. */
public class AdSize {
    /**
     * This size carries no dimensions, unlike the SDK's BANNER, which is 320 by 50 dp.
     */
    public static final AdSize BANNER = new AdSize();
}
