/*
 * Static entry points for banner and interstitial ads; every method returns at once because enable
 * is false.
 */
package lordevio.de.baoge.ad;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

public class Ad {
	// 应用ID
	private static final String appId = "YOUR_APP_ID";
	private static final String bannerId = "YOUR_BANNER_ID";
	private static final String interstialId = "YOUR_INTERSTITIAL_ID";
	/**
	 * Checked first in every lifecycle and show/hide method. These methods never assign
	 * bannerAdView or interstialAdView, so the show and hide tasks find them null.
	 */
	private static final boolean enable = false;
	// 广告view
	static AdView bannerAdView = null;
	static AdView interstialAdView = null;

	private static Activity activity = null;
	
	public static void onCreate(Context ctx) {
		if(!enable) return;
	}

	public static void onResume(Context ctx, FrameLayout frameLayout) {
		if(!enable) return;
	}

	public static void showBanner() {
		if(!enable) return;
	}

	public static void hideBanner() {
		if(!enable) return;
	}

	public static void showInterstial() {
		if(!enable) return;
	}

	public static void hideInterstial() {
		if(!enable) return;
	}
}
