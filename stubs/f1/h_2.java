// Stand-in for the Google Mobile Ads SDK, which is not served here: a plain replacement that lets the app's ad code run.
package f1;

import android.content.Context;

/** The banner view that an app puts in its layout. */
public class h_2 extends j_2 {
    public h_2(Context context) {
        super(context);
    }
}
