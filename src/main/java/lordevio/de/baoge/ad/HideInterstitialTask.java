/*
 * Runnable that asks the shared interstitial view to hide its ad, and does nothing while that view
 * is null.
 */
package lordevio.de.baoge.ad;

import android.util.Log;

final class HideInterstitialTask implements Runnable {

	@Override
	public void run() {
		if (Ad.interstialAdView != null) {
			Log.v("Ad", "hideInterstial");
			Ad.interstialAdView.hideInterstialAd();
		}
	}
}
