/*
 * Banner listener that writes the failure, ready, shown and dismissed callbacks to the verbose log
 * under tag "Ad". Clicks and generic events are ignored.
 */
package lordevio.de.baoge.ad;

import android.util.Log;

// 广告监听
final class BannerAdListener implements AdViewListener {

	@Override
	public void onAdClick() {

	}

	@Override
	public void onAdFailed(String msg) {
		// Only fixed text is logged; the reason in msg is dropped.
		Log.v("Ad", "bannerAdView onAdFailed");
	}

	@Override
	public void onAdReady() {
		Log.v("Ad", "bannerAdView onAdReady");
	}

	@Override
	public void onAdShow() {
		Log.v("Ad", "bannerAdView onAdShow");
	}

	@Override
	public void onDismiss() {
		Log.v("Ad", "bannerAdView onDismiss");
	}

	@Override
	public void onEvent(String message) {
		
	}
}
