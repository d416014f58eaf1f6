// Stand-in for the Google Mobile Ads SDK, which is not served here: a plain replacement that lets the app's ad code run.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** The banner ad view that an app puts in its layout. */
public class AdView extends View {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    /** The stand-in draws no ad, so the size is not kept. */
    public void setAdSize(AdSize adSize) {
    }

    /**
     * This can be called again here; the SDK's AdView throws IllegalStateException on a second
     * set.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** Loads an ad for the request: the stand-in has none to fetch, so the view stays empty. */
    public void loadAd(AdRequest request) {
    }
}
