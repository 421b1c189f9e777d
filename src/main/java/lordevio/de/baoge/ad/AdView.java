/*
 * Ad view whose constructor keeps only the context and drops the size and app ID. Show, hide,
 * preLoad and setListener all have empty bodies.
 */
package lordevio.de.baoge.ad;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AdSize adSize, String appId) {
		super(context);
	}
	
	public void hideInterstialAd() {
		
	}
	
	public void showInterstialAd() {
		
	}
	
	public static void preLoad(Context context, String appId) {
		
	}
	
	public void setListener(AdViewListener listener) {
		
	}
}
