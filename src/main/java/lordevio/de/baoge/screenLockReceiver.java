package lordevio.de.baoge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Tells the native side about screen lock as main tells it about onStop and onStart.
 */
public class screenLockReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// These are the same calls as stop and start, AAAAH(true) and AAAAP(true), and other
		// actions are ignored.
		if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
			Cocos2dxHelper.AAAAH(true);
		} else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
			Cocos2dxHelper.AAAAP(true);
		}
	}
}
