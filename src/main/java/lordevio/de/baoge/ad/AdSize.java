/*
 * Kinds of ad layout passed to the AdView constructor, which does not store the value.
 */
package lordevio.de.baoge.ad;

public enum AdSize {
	Banner,

	Initial,

	Interstitial,

	InitialNoAnimation,

	NativeAds,
}
