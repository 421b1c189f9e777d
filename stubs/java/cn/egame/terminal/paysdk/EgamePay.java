// Stand-in for the Egame billing SDK. Billing is not rebuilt: a purchase answers unpaid unless a
// test itself sets answerPaidForTests, which no start, setting or app code does.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	public static final String TAG = "EgamePay";
	/** The error code a purchase answers with while it is unpaid. */
	public static final int ERROR_NOT_PAID = -1;
	/** Off by default; only a test's own call may set it. */
	public static boolean answerPaidForTests = false;

	public static void init(Activity activity) {
		Log.i(TAG, "init(" + activity + ")");
	}

	// The result comes back later on the main thread, as it would from the SDK's own pay screen.
	public static void pay(Activity activity, final Map<String, String> params,
			final EgamePayListener listener) {
		Log.i(TAG, "pay(" + params + ")");
		final boolean paid = answerPaidForTests;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (paid) {
					listener.paySuccess(params);
				} else {
					listener.payFailed(params, ERROR_NOT_PAID);
				}
			}
		});
	}

	public static void moreGame(Activity activity) {
		Log.i(TAG, "moreGame(" + activity + ")");
	}

	// Stands for the SDK's exit confirmation, answered with exit.
	public static void exit(Activity activity, EgameExitListener listener) {
		Log.i(TAG, "exit(" + activity + ")");
		listener.exit();
	}
}
