/*
 * Answers every purchase of a pay type this build does not ship as unpaid: onInit keeps the main
 * handler, onPay posts a fail message to it, and the other callbacks do nothing.
 */
package lordevio.de.baoge.paysdk.dummy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import lordevio.de.baoge.paysdk.YWPayInteface;
import lordevio.de.baoge.paysdk.YWPayProtocol;

/**
 * Placeholder for a pay SDK this build does not ship: every purchase answers unpaid, in the message
 * shape GongDingPayer sends.
 */
public abstract class DummyPayer implements YWPayProtocol {
	private final int mType;
	private Handler mMainHandler = null;

	DummyPayer(int type) {
		mType = type;
	}

	@Override
	public void onInit(Context ctx, Handler handler) {
		mMainHandler = handler;
	}

	@Override
	public void onCreateApplication(Context ctx) {
	}

	@Override
	public void onPay(Context ctx, int index, String func, int chance) {
		// onInit must run before onPay, or mMainHandler is still null; arg1 and arg2 carry the
		// purchase index and the SDK type so the handler can route the failure.
		Message message = mMainHandler.obtainMessage(YWPayInteface.YW_PAYSDK_RESULT_FAIL);
		message.arg1 = index;
		message.arg2 = mType;
		mMainHandler.sendMessage(message);
	}

	@Override
	public void onEvent(int event, int index, int chance, Activity ac) {
	}

	@Override
	public void onActivityResult(int requestCode, String resultCode, String data) {
	}
}
