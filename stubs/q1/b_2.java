// Stand-in for the Google Mobile Ads SDK, which is not served here: a plain replacement that lets the app's ad code run.
package q1;

/** Told when an interstitial ad has loaded, or has failed to. */
public interface b_2 {
    void a(f1.l_2 error);

    void b(a_2 ad);
}
