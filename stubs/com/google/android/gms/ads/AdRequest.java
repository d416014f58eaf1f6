// Stand-in for the Google Mobile Ads SDK, which is not served here: a plain replacement that lets the app's ad code run.
package com.google.android.gms.ads;

/** An ad request. */
public class AdRequest {
    /** Builds an ad request. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
