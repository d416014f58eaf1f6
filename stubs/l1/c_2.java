// Stand-in for the Google Mobile Ads SDK, which is not served here: a plain replacement that lets the app's ad code run.
package l1;

/** Listener told when the ads SDK is initialized. */
public interface c_2 {
    void a(b_2 status);
}
