/*
 * Routes payment and pay-UI requests from the Cocos2d-x game to one of several payer singletons,
 * chosen by SDK type. onPayInit must run first: it stores the activity and gives every payer the
 * shared handler. Payers post results to that handler, which calls onPayCallback. onPayCallback
 * turns the result into a status and runs Cocos2dxHelper.nativePayCallback on the GL thread. The
 * static fields record the most recent request.
 */
package lordevio.de.baoge.paysdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

import lordevio.de.baoge.crypto.Data;
import lordevio.de.baoge.paysdk.dummy.GsPayer;
import lordevio.de.baoge.paysdk.dummy.LetuPayer;
import lordevio.de.baoge.paysdk.dummy.SkyPayer;
import lordevio.de.baoge.paysdk.dummy.ZZFPayer;

public class YWPayInteface {
	/**
	 * Result codes used as Message.what by payers; only SUCCESS and FAIL reach native code in
	 * onPayCallback.
	 */
	public static final int YW_PAYSDK_RESULT_SUCCESS = 1;
	public static final int YW_PAYSDK_RESULT_FAIL = 2;
	public static final int YW_PAYSDK_RESULT_CANCEL = 3;
	
	/**
	 * SDK type codes that select the payer in onPayAction and onEvent, and that are passed back to
	 * native code as type.
	 */
	public static final int YW_PAYSDK_TYPE_SKY = 1;
	public static final int YW_PAYSDK_TYPE_GDING = 2;
	public static final int YW_PAYSDK_TYPE_MM = 3;
	public static final int YW_PAYSDK_TYPE_CMG = 4;
	public static final int YW_PAYSDK_TYPE_YXJD = 5;
	
	public static final int YW_PAYSDK_TYPE_LT = 9;
	public static final int YW_PAYSDK_TYPE_ZZF = 7;
	public static final int YW_PAYSDK_TYPE_GS = 10;
	
	
	/**
	 * Event codes for pay-UI analytics, interpreted by the payers' onEvent.
	 */
	public static final int YW_PAYSDK_TYPE_UIOPEN = 120;
	public static final int YW_PAYSDK_TYPE_UICONFIRM = 121;
	public static final int YW_PAYSDK_TYPE_UICANCEL = 122;
	
	/**
	 * Index, type, chance and activity of the last request; runNativePayCallback needs YW_Activity
	 * to be set.
	 */
	public static int YW_PAY_INDEX = 0;
	public static int YW_PAY_TYPE = 0;
	public static int YW_PAY_CHANCE = 0;
	public static Cocos2dxActivity YW_Activity = null;

	/**
	 * A Handler created with no Looper binds to the Looper of the thread that first initializes
	 * this class; it unpacks arg1 as index, what as result and arg2 as type.
	 */
	private static Handler mPayHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			onPayCallback(msg.arg1, msg.what, msg.arg2);
		}
	};

	/**
	 * Trigger-point labels indexed by chance; GongDingPayer reports payCode[chance] as an
	 * analytics attribute.
	 */
	public static String[] payCode = { "", "商店", "退出", "炸弹糖", "染色糖", "颠倒糖", "首页", "失败界面", "签到", "随机",
			"点击购买", "棒棒糖", "跳跳糖" };

	/**
	 * ctx must be a Cocos2dxActivity. Every payer receives the same handler, so results from any
	 * SDK pass through onPayCallback.
	 */
	public static void onPayInit(Context ctx)
	{
		YW_Activity = (Cocos2dxActivity)ctx;
		SkyPayer.getInstance().onInit(ctx, mPayHandler);
		GongDingPayer.getInstance().onInit(ctx, mPayHandler);
		LetuPayer.getInstance().onInit(ctx, mPayHandler);
		ZZFPayer.getInstance().onInit(ctx, mPayHandler);		
		GsPayer.getInstance().onInit(ctx, mPayHandler);
	}
	
	/**
	 * Application-level setup for each payer, in the same order as onPayInit.
	 */
	public static void onCreateApplication(Context ctx)
	{
		SkyPayer.getInstance().onCreateApplication(ctx);
		GongDingPayer.getInstance().onCreateApplication(ctx);
		LetuPayer.getInstance().onCreateApplication(ctx);	
		ZZFPayer.getInstance().onCreateApplication(ctx);
		GsPayer.getInstance().onCreateApplication(ctx);
	}

	// Invokes a static method of this class whose name is stored encrypted in Data
	public static void onSomethingAction(int event, int index, int chance,
			final Activity ac) {
		try {
			Class<?> cls = YWPayInteface.class;
			// The target must be a method declared in this class with parameters (int, int, int,
			// Activity).
			Method action = cls.getDeclaredMethod(Data.get("YWPayInteface"), int.class,
					int.class, int.class, Activity.class);
			// Passing the Class object as receiver works only for a static target. Any lookup or
			// invocation failure is printed and swallowed, so the request then does nothing.
			action.invoke(cls, event, index, chance, ac);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Records the request in the static fields, then starts a payment with the payer matching
	 * type.
	 */
	public static void onPayAction(int type, int index, int chance, Activity ac)
	{
		YW_PAY_INDEX = index;
		YW_PAY_CHANCE = chance;
		YW_Activity = (Cocos2dxActivity)ac;
		YW_PAY_TYPE = type;
		switch (type) {
		case YW_PAYSDK_TYPE_SKY:
			SkyPayer.getInstance().onPay(ac, index, getChanel(ac), YW_PAY_CHANCE);
			break;
		case YW_PAYSDK_TYPE_GDING:
			// GongDingPayer ignores func, so it gets null; the other payers get the GAME_CHANNEL
			// value.
			GongDingPayer.getInstance().onPay(ac, index, null, YW_PAY_CHANCE);
			break;
		case YW_PAYSDK_TYPE_LT:
			LetuPayer.getInstance().onPay(ac, index, getChanel(ac), YW_PAY_CHANCE);
			break;
		case YW_PAYSDK_TYPE_ZZF:
			ZZFPayer.getInstance().onPay(ac, index, getChanel(ac), YW_PAY_CHANCE);
			break;
		case YW_PAYSDK_TYPE_GS:
			GsPayer.getInstance().onPay(ac, index, getChanel(ac), YW_PAY_CHANCE);
			break;
		// MM and CMG, like YXJD and unknown types, start no payment and so never produce a
		// callback.
		case YW_PAYSDK_TYPE_MM:
			break;
		case YW_PAYSDK_TYPE_CMG:
			break;
		}
	}
	
	/**
	 * Forwards a pay-UI event to the payer for payType; ZZF and other types are not forwarded,
	 * though their state is still stored.
	 */
	public static void onEvent(int event, int index, int chance, int payType, Activity ac)
	{
		YW_PAY_INDEX = index;
		YW_PAY_CHANCE = chance;
		YW_Activity = (Cocos2dxActivity)ac;
		if(payType == YW_PAYSDK_TYPE_SKY)
			SkyPayer.getInstance().onEvent(event, index, chance, ac);
		else if(payType == YW_PAYSDK_TYPE_GDING)
			GongDingPayer.getInstance().onEvent(event, index, chance, ac);
		else if(payType == YW_PAYSDK_TYPE_LT)
			LetuPayer.getInstance().onEvent(event, index, chance, ac);
		else if(payType == YW_PAYSDK_TYPE_GS)
			GsPayer.getInstance().onEvent(event, index, chance, ac);
	}

	/**
	 * Maps the result to a native status: SUCCESS gives 0 and FAIL gives 1, while CANCEL or any
	 * other value produces no callback.
	 */
	public static void onPayCallback(final int index, int result, int type) {
		if(result==YW_PAYSDK_RESULT_SUCCESS){
			runNativePayCallback(index,0, type);
		}
		else if (result == YW_PAYSDK_RESULT_FAIL){
			runNativePayCallback(index,1, type);
		}
	}

	/**
	 * Only GongDingPayer receives activity results.
	 */
	public static void onActivityResult(int requestCode, String resultCode, String data) {
		GongDingPayer.getInstance().onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Reads the GAME_CHANNEL meta-data entry of the application. If the entry is missing, metaData
	 * is null, or the lookup throws, the default 000000 is returned.
	 */
	public static String getChanel(Context ctx) {
		String channelId = "000000";
		ApplicationInfo applicationInfo;
		try {
			PackageManager packageManager = ctx.getPackageManager();
			applicationInfo = packageManager.getApplicationInfo(
					ctx.getPackageName(), PackageManager.GET_META_DATA);
			Object value = applicationInfo.metaData.get("GAME_CHANNEL");
			if (value != null)
				channelId = value.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return channelId;
	}
	
	public static void runNativePayCallback(final int index, final int status, final int type) {
		// Runs the native callback on the Cocos2d-x GL thread, not the handler's thread;
		// YW_Activity must already be set by onPayInit, onPayAction or onEvent.
		YW_Activity.runOnGLThread(new Runnable() {
			public void run() {
				Cocos2dxHelper.nativePayCallback(index, status, type);
			}
		});
	}

}
