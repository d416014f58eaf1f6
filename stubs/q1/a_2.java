// Stand-in for the Google Mobile Ads SDK, which is not served here: a plain replacement that lets the app's ad code run.
package q1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import f1.f_2;
import f1.k_2;

/** An interstitial ad: the stand-in loads one at once and shows nothing but its callback. */
public class a_2 {
    private k_2 contentCallback;

    /** Loads an ad and hands it to the callback on the main thread. */
    public static void b(Context context, String adUnitId, f_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.b(new a_2()));
    }

    public void c(k_2 callback) {
        contentCallback = callback;
    }

    public void e(Activity activity) {
        if (contentCallback != null) {
            contentCallback.e();
        }
    }
}
