/*
 * Drives the EgamePay SDK as one of the payers behind YWPayInteface. onInit must run first: it
 * stores the activity and the result handler and initializes the SDK. onPay records the pay index
 * and chance in static fields and then starts a payment. The SDK listener reads those fields to
 * show a result dialog, call Cocos2dxHelper, report analytics through GameAgent, and post a
 * Message to the handler. The handler routes that Message back into YWPayInteface.onPayCallback.
 */
package lordevio.de.baoge.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxHelper;

import lordevio.de.baoge.analytics.game.GameAgent;

public class GongDingPayer implements YWPayProtocol {
	/**
	 * Billing codes sent as toolsAlias, indexed by pay index, with slot 0 as a placeholder. The
	 * order is not numeric: index 12 maps to TOOL13 and index 17 maps to TOOL12.
	 */
	public static String [] payPointGDing = {"0","TOOL1", "TOOL2", "TOOL3", "TOOL4", "TOOL5","TOOL6",
		"TOOL7",
		"TOOL8",
		"TOOL9",
		"TOOL10",
		"TOOL11",
		"TOOL13",
		"TOOL14",
		"TOOL15",
		"TOOL16",
		"TOOL17",
		"TOOL12",
		"TOOL18",
	};
	/**
	 * Prices in hundredths, indexed like payPointGDing; index 1 holds 400, which the success
	 * handler reports as 4.
	 */
	private static int [] payGDPrice = { 0,400,600,1000,1500,3000,1000,1000,1000,1000,1000,1000,1000,1000,1000,1000,1000,1000,1000 };
	/**
	 * Item names, indexed like payPointGDing, that getHashMap reports as an analytics attribute.
	 */
	private static String [] payGDName = { "","商店4元","商店6元","商店10元","商店15元","商店30元","新手特权10元",
		"钻石礼包10元","限时特惠10元", "过关礼包10元","每日有礼10元"," 畅玩宝盒","棒棒糖","染色糖","颠倒糖","跳跳糖",
		"炸弹糖","退出礼包","惊喜大礼"};
	private static GongDingPayer mInstance = null;
	private static Activity mActivity = null;
	/**
	 * These hold the index and chance of the latest onPay or onEvent call. The SDK callbacks read
	 * them, so a second call made before a result arrives changes which item that result is
	 * attributed to.
	 */
	private static int mPayIndex = 0;
	private static int mPayChance = 0;
	/**
	 * Set by onInit. Every SDK callback posts to it, so a payment started before onInit would fail
	 * when its result arrives.
	 */
	private static Handler mMainHandler = null;
	
	public static GongDingPayer getInstance(){
		if (mInstance==null) {
			mInstance = new GongDingPayer();
		}
		return mInstance;
	}
	
	@Override
	public void onInit(Context ctx, Handler handler) {
		mMainHandler = handler;
		// ctx must be an Activity, or the cast throws ClassCastException.
		mActivity = (Activity)ctx;
		EgamePay.init(mActivity); 
	}

	@Override
	public void onCreateApplication(Context ctx) {
		
	}

	@Override
	public void onPay(final Context ctx, int index, String func, int chance) {
		mPayIndex = index;
		mActivity = (Activity)ctx;
		mPayChance = chance;
		HashMap<String, String> payParams = new HashMap<String, String>();
		// index must lie in 0..18 to stay within the three parallel arrays; with priority set to
		// sms, the SDK is asked to prefer SMS billing.
		payParams.put("toolsAlias", payPointGDing[index]);
		payParams.put("priority", "sms");
		pay(payParams);
		// Reported right after the SDK call returns, which is before any result has arrived.
		GameAgent.getInstance().onEvent(ctx, "gd_issuePay", getHashMap(""));
		Cocos2dxHelper.AAAAG(true);
	}
	
	private void pay(HashMap<String, String> payParams){
		final AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
		dialog.setTitle("支付SDK测试");
		// All three outcomes post a Message to mMainHandler, so YWPayInteface learns the result
		// whichever branch runs.
		EgamePay.pay(mActivity, payParams ,new EgamePayListener(){
			@Override
			public void paySuccess(Map<String, String> params) {
				dialog.setMessage("道具"+params.get("toolsAlias") + "支付成功");
				dialog.show();
				Cocos2dxHelper.AAAAK(YWPayInteface.YW_PAYSDK_TYPE_GDING);
				System.out.println("JAVA dianxin pay success");
				GameAgent.getInstance().onEvent(mActivity, "gd_paySuccess", getHashMap(""));
				// Integer division: a price of 1500 gives 15, passed as both money and coin with
				// source 5.
				GameAgent.getInstance().pay(payGDPrice[mPayIndex] / 100, payGDPrice[mPayIndex] / 100, 5);
				// what carries the result code, arg1 the pay index and arg2 the SDK type;
				// YWPayInteface's handler unpacks these into onPayCallback(index, result, type).
				Message message = mMainHandler.obtainMessage(YWPayInteface.YW_PAYSDK_RESULT_SUCCESS);
				message.arg1 = mPayIndex;
				message.arg2 = YWPayInteface.YW_PAYSDK_TYPE_GDING;
				mMainHandler.sendMessage(message);
			}
			@Override
			public void payFailed(Map<String, String> params, int errorInt) {
				dialog.setMessage("道具"+params.get("toolsAlias") + "支付失败 "+ "错误代码:" + errorInt);
				System.out.println("JAVA dianxin pay fail");
				// The SDK error code is passed to native code here and, as text, in the analytics
				// attributes.
				Cocos2dxHelper.AAAAX(YWPayInteface.YW_PAYSDK_TYPE_GDING, mPayIndex, errorInt);
				GameAgent.getInstance().onEvent(mActivity, "gd_payFail", getHashMap(""+errorInt));
				Message message = mMainHandler.obtainMessage(YWPayInteface.YW_PAYSDK_RESULT_FAIL);
				message.arg1 = mPayIndex;
				message.arg2 = YWPayInteface.YW_PAYSDK_TYPE_GDING;
				mMainHandler.sendMessage(message);            
				dialog.show();
			}
			@Override
			public void payCancel(Map<String, String> params) {  
				dialog.setMessage("道具"+params.get("toolsAlias") + "支付取消");                   
				dialog.show();
				// Cancel uses the fixed code 110009 and is posted as a failure, so native code
				// receives status 1, the same as for a failed payment.
				Cocos2dxHelper.AAAAX(YWPayInteface.YW_PAYSDK_TYPE_GDING, mPayIndex, 110009);
				GameAgent.getInstance().onEvent(mActivity, "gd-payCancel", getHashMap(""));
				Message message = mMainHandler.obtainMessage(YWPayInteface.YW_PAYSDK_RESULT_FAIL);
				message.arg1 = mPayIndex;
				message.arg2 = YWPayInteface.YW_PAYSDK_TYPE_GDING;
				mMainHandler.sendMessage(message);
			}
		});
	}

	@Override
	public void onEvent(int event, int index, int chance, Activity ac) {
		mPayIndex = index;
		mPayChance = chance;
		mActivity = ac;
		if(event==YWPayInteface.YW_PAYSDK_TYPE_UIOPEN){
			GameAgent.getInstance().onEvent(ac, "UIOpen", getHashMap(""));
		}
		else if(event==YWPayInteface.YW_PAYSDK_TYPE_UICONFIRM){
			GameAgent.getInstance().onEvent(ac, "UIConfirm", getHashMap(""));
		}
		else if(event==YWPayInteface.YW_PAYSDK_TYPE_UICANCEL){
			GameAgent.getInstance().onEvent(ac, "UICancel", getHashMap(""));
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, String resultCode, String data) {
		if(resultCode.length()==0){
		}
		// requestCode becomes the message what, so only values 1 and 2 lead to a native callback
		// in YWPayInteface.
		Message message = mMainHandler.obtainMessage(requestCode);
		message.arg1 = mPayIndex;
		message.arg2 = YWPayInteface.YW_PAYSDK_TYPE_GDING;
		mMainHandler.sendMessage(message);
	}

	/**
	 * Builds event attributes from the stored state. The item name comes from payGDName[mPayIndex]
	 * and the trigger point from YWPayInteface.payCode[mPayChance], so chance must lie in 0..12. A
	 * non-empty code adds an error reason, so code 5 gives sky:5.
	 */
	public HashMap<String, String> getHashMap(String code)
	{
		HashMap<String, String> event = new HashMap<String, String>();
		event.put("计费点名称", payGDName[mPayIndex]);
		event.put("弹出时机", YWPayInteface.payCode[mPayChance]);
		if(code.length()!=0)
			event.put("错误原因", "sky:"+code);
		return event;
	}
}
