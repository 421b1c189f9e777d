/*
 * Builds the launcher start that every test uses and filters ShadowLog down to the INFO messages
 * of one tag. ShadowLog keeps each line since its last clear, so callers clear it before the step
 * they check.
 */
package lordevio.de.baoge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.umeng.analytics.game.UMGameAgent;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the game as the launcher does and reads what reached the native side and analytics. */
final class GameRun {
	static ActivityController<main> launch() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup takes the activity through create, start, postCreate, resume and visible.
		return Robolectric.buildActivity(main.class, launcher).setup();
	}

	static void idle() {
		// Runs work posted to the main looper, such as handler messages and broadcasts, so their
		// calls are logged before an assert.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static List<String> nativeCalls() {
		return messages(Cocos2dxHelper.TAG);
	}

	static List<String> analytics() {
		return messages(UMGameAgent.TAG);
	}

	static List<String> messages(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// Only INFO lines count, so a warning such as a failed parameter fetch is not taken
			// for a call.
			if (item.type == Log.INFO) {
				messages.add(item.msg);
			}
		}
		return messages;
	}
}
