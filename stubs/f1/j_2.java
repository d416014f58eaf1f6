// Stand-in for the Google Mobile Ads SDK, which is not served here: a plain replacement that lets the app's ad code run.
package f1;

import android.content.Context;
import android.view.View;

/** A banner ad view. */
public class j_2 extends View {
    private String adUnitId;

    public j_2(Context context) {
        super(context);
    }

    /** The stand-in draws no ad, so the size is not kept. */
    public void setAdSize(g_2 adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** Loads an ad for the request: the stand-in has none to fetch, so the view stays empty. */
    public void b(f_2 request) {
    }
}
