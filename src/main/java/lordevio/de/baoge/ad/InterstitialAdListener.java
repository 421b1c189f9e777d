/*
 * Interstitial listener that works like the banner one. Failure, ready, shown and dismissed go to
 * the verbose log under tag "Ad", while clicks and generic events are dropped.
 */
package lordevio.de.baoge.ad;

import android.util.Log;

final class InterstitialAdListener implements AdViewListener {


	@Override
	public void onAdClick() {
		
	}

	@Override
	public void onAdFailed(String msg) {
		// Only fixed text is logged; msg is discarded.
		Log.v("Ad", "interstialAdView onAdFailed");
	}

	@Override
	public void onAdReady() {
		Log.v("Ad", "interstialAdView onAdReady");
	}

	@Override
	public void onAdShow() {
		Log.v("Ad", "interstialAdView onAdShow");
	}

	@Override
	public void onDismiss() {
		Log.v("Ad", "interstialAdView onDismiss");
	}

	@Override
	public void onEvent(String message) {
		
	}
	
}
