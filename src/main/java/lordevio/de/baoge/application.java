/*
 * At process start, runs the base setup, loads the native library megjb, then initialises
 * YWPayInteface and then KugouInterface.
 */
package lordevio.de.baoge;

import android.app.Application;

import lordevio.de.baoge.kugou.KugouInterface;
import lordevio.de.baoge.paysdk.YWPayInteface;

public class application extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		//加载so库
		System.loadLibrary("megjb");
		//初始化计费sdk
		YWPayInteface.onCreateApplication(getApplicationContext());
		//初始化酷狗接口
		KugouInterface.onCreateApplication(this);
	}
}
