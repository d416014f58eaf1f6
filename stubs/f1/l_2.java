// Stand-in for the Google Mobile Ads SDK, which is not served here: a plain replacement that lets the app's ad code run.
package f1;

/** The error of an ad that failed to load. */
public class l_2 extends a_2 {
}
