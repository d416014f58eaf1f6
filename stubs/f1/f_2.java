// Stand-in for the Google Mobile Ads SDK, which is not served here: a plain replacement that lets the app's ad code run.
package f1;

/** An ad request. */
public class f_2 {
    /** Builds an ad request. */
    public static class a_2 {
        public f_2 c() {
            return new f_2();
        }
    }
}
