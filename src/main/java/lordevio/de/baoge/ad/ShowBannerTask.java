/*
 * Runnable that makes the shared banner view VISIBLE again after a hide. It skips the view while
 * it is null.
 */
package lordevio.de.baoge.ad;

import android.util.Log;

final class ShowBannerTask implements Runnable {

	@Override
	public void run() {
		if (Ad.bannerAdView != null) {
			Log.v("Ad", "showBanner");
			Ad.bannerAdView.setVisibility(android.view.View.VISIBLE);
		}
	}
}
