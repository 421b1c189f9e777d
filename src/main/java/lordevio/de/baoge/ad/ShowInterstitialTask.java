/*
 * Runnable that asks the shared interstitial view to show its ad, and does nothing while that view
 * is null.
 */
package lordevio.de.baoge.ad;

import android.util.Log;

final class ShowInterstitialTask implements Runnable {

	@Override
	public void run() {
		if (Ad.interstialAdView != null) {
			Log.v("Ad", "showInterstial");
			Ad.interstialAdView.showInterstialAd();
		}

	}
}
