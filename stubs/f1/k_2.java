// Stand-in for the Google Mobile Ads SDK, which is not served here: a plain replacement that lets the app's ad code run.
package f1;

/** Callbacks of an ad shown over the whole screen. */
public interface k_2 {
    void b();

    void c(a_2 error);

    void e();
}
