// Stand-in for the Google Mobile Ads SDK, which is not served here: a plain replacement that lets the app's ad code run.
package f1;

/** A banner size; i is the standard banner. */
public class g_2 {
    public static final g_2 i = new g_2();
}
