/*
 * Runnable that hides the shared banner view with GONE, so it frees its layout space. It does
 * nothing while that view is null.
 */
package lordevio.de.baoge.ad;

import android.util.Log;

final class HideBannerTask implements Runnable {
	@Override
	public void run() {
		if (Ad.bannerAdView != null) {
			Log.v("Ad", "hideBanner");
			Ad.bannerAdView.setVisibility(android.view.View.GONE);
		}
	}
}
