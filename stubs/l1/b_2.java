// Stand-in for the Google Mobile Ads SDK, which is not served here: a plain replacement that lets the app's ad code run.
package l1;

/** The status handed to an initialization listener. */
public class b_2 {
}
