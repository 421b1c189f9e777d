/*
 * Contract that each payment SDK adapter implements, so YWPayInteface can initialize it, start a
 * payment by index and chance, report pay-UI events and relay activity results.
 */
package lordevio.de.baoge.paysdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

public interface YWPayProtocol {
	//初始化
	public void onInit(Context ctx, Handler handler);
	//在Application中调用
	public void onCreateApplication(Context ctx);
	//支付接口
	public void onPay(Context ctx, int index, String func, int chance);
	//统计
	public void onEvent(int event, int index, int chance, Activity ac);
	//接受启动后的返回值
	public void onActivityResult(int requestCode, String resultCode, String data);
}
