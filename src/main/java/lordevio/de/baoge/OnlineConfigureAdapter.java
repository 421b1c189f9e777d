/*
 * Takes online settings, either pushed as a JSON object to onDataReceived or, when that object is
 * null, fetched key by key from OnlineConfigureAgent, and forwards each non-empty one to
 * Cocos2dxHelper.AAAAB under a fixed integer code. Four pay-SDK settings hold JSON object text:
 * each is parsed, given a simoperator field from getSimOperator and serialized before it is sent.
 * getSimOperator reads the subscriber ID through the stored Context, so the constructor's Context
 * must be non-null before data arrives. Each branch walks its keys in one fixed order inside one
 * try block, so a JSONException ends the pass with earlier keys already forwarded.
 */
package lordevio.de.baoge;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

import lordevio.de.baoge.onlineconfigure.OnlineConfigureAgent;
import lordevio.de.baoge.onlineconfigure.OnlineConfigureListener;

/**
 * Keeps no state but the Context; every result leaves through static Cocos2dxHelper.AAAAB calls,
 * so one instance can serve repeated deliveries.
 */
public class OnlineConfigureAdapter implements OnlineConfigureListener {
	/**
	 * Used for the telephony lookup and the synchronous config reads, and passed with every
	 * forwarded value; a null here makes getSimOperator fail on its first call.
	 */
	private Context context = null;
	public OnlineConfigureAdapter(Context context){
		this.context = context;
	}
	
	// 根据IMSI前缀判断运营商，无法判断时默认为移动
	private String getSimOperator(){
		TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		// The subscriber ID can come back null, for example when it is unavailable; that case is
		// mapped to the default below.
		String imsi=tm.getSubscriberId();
    	String operator = "";
    	// Matching uses contains, so a listed code anywhere in the ID counts, and the branches are
    	// tried in order: an ID holding both 46000 and 46001 yields cm, not cu.
    	if(imsi==null){
    	operator="";
    	}
    	else if(imsi.contains("46000") || imsi.contains("46002") || imsi.contains("46007")){
    		operator="cm";
    	}else if(imsi.contains("46001") || imsi.contains("46006")){
    		operator="cu";
    	}else if(imsi.contains("46003") || imsi.contains("46005") || imsi.contains("46011")){
    		operator="ct";
    	}
    	// Compares by reference; this works only because operator still holds a literal that was
    	// set above, and it turns every unmatched or null ID into "cm", so the result is never
    	// empty.
    	if(operator == ""){
    		operator = "cm";
    	}
    	return operator;
	}
	/**
	 * A non-null object is read directly with getString; null means the pushed data could not be
	 * had, and the same keys are then read one by one from OnlineConfigureAgent.
	 */
	@Override
	public void onDataReceived(JSONObject json) {
		if(null != json){
			// Logs the whole pushed object at error level under the cocos2d tag.
			Log.e("cocos2d","listener json1="+json);
			try{
				// getString throws JSONException when a key is absent, so the first missing key
				// jumps to the catch and every key after it in this list is not forwarded.
				String value = json.getString("showFeeBeforeExit");
				// Only non-empty text is forwarded; an empty value sends nothing for code 1, and
				// the same rule holds for each plain key below.
				if(null != value && value.length() != 0){				
					Cocos2dxHelper.AAAAB(1,value,context);// 退出前显示计费			
				}
				value = json.getString("showPayUIAtMainScene");
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(2,value,context);// 主界面进入显示计费
				}
				value = json.getString("showPayUIAtLevelBegin");
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(3,value,context);// 关卡开始前进入显示计费 
				}
				value = json.getString("changePayUIFont");
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(7,value,context); // 计费文字描述切换
				}
				value = json.getString("showPayUIAtStartGame");
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(8,value,context); // 游戏开始前显示计费
				}
				value = json.getString("showPayUITimesAtMainScene");
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(9,value,context); // 主界面计费进入的次数
				}
				value = json.getString("showConfirmView");
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(10,value,context); // 显示指引按钮
				}
				value = json.getString("isForbidShowSurprise");
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(11,value,context); // 是否禁止显示惊喜礼包
				}
				value = json.getString("configPaySDK");
				// The value must be JSON object text, or this constructor throws and nothing from
				// configPaySDK2 onward is sent. Example: {"a":1} on an ID containing 46001 goes
				// out as {"a":1,"simoperator":"cu"} under code 4.
				JSONObject jo = new JSONObject(value);
				// Called again for each of the four pay-SDK blocks, so the subscriber ID is read
				// four times per pass.
				String simOperator = this.getSimOperator();
				if(simOperator.length() != 0){
					jo.put("simoperator", simOperator);
				}else{
					jo.put("simoperator", "cm");
				}
				value = jo.toString();
				
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(4,value,context); // 配置计费
					Log.e("cocos2d","listener json1="+value);
				}
				
				// Same parse-and-tag step as configPaySDK, sent under code 12; configPaySDK3 and
				// configPaySDK4 repeat it under codes 13 and 21.
				value = json.getString("configPaySDK2");
				jo = new JSONObject(value);
				simOperator = this.getSimOperator();
				if(simOperator.length() != 0){
					jo.put("simoperator", simOperator);
				}else{
					jo.put("simoperator", "cm");
				}
				value = jo.toString();
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(12,value,context); // 配置计费
				}
				
				value = json.getString("configPaySDK3");
				jo = new JSONObject(value);
				simOperator = this.getSimOperator();
				if(simOperator.length() != 0){
					jo.put("simoperator", simOperator);
				}else{
					jo.put("simoperator", "cm");
				}
				value = jo.toString();
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(13,value,context); // 配置计费
				}
				
				// Plain keys from here to ChangePayIntercepted go out under codes 14 to 20 in
				// order, so a missing one also blocks configPaySDK4 and the keys after it.
				value = json.getString("FailNumChangePayPoint");
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(14,value,context); // 当计费未成功的次数达到此次数(含)时，会切换计费点
				}
				
				value = json.getString("PayNumRoll");
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(15,value,context); // 计费点失败后是否需要循环
				}
				value = json.getString("SuccessRecordTime");
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(16,value,context); // 计费成功一次后进入的次数
				}
				
				value = json.getString("FailRecodeTime");
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(17,value,context); // 失败进入的次数
				}
				
				value = json.getString("NumEachPay");
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(18,value,context); // 每次支付时支付点的个数
				}
				
				value = json.getString("ZZFPayLimitTime");
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(19,value,context); // 支付时限
				}
				
				value = json.getString("ChangePayIntercepted");
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(20,value,context); // 切换支付时是否拦截按钮事件
				}
				
				// Sits after the plain keys, so it is only sent when every key above it was
				// present and parsed.
				value = json.getString("configPaySDK4");
				jo = new JSONObject(value);
				simOperator = this.getSimOperator();
				if(simOperator.length() != 0){
					jo.put("simoperator", simOperator);
				}else{
					jo.put("simoperator", "cm");
				}
				value = jo.toString();
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(21,value,context); // 配置计费
				}
				
				// Codes 22 to 25 close the list; a key added after Textswitch is reached only when
				// all earlier keys succeed.
				value = json.getString("Confirm_up_Type");
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(22,value,context);
				}
				
				value = json.getString("TeleNumInLogo");
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(23,value,context); // 在LOGO界面显示电信号码
				}
				
				value = json.getString("showPayAfterFree");
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(24,value,context);
				}
				
				value = json.getString("Textswitch");
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(25,value,context);
				}
				
			}catch(JSONException e){
				e.printStackTrace();
			}
		}else{
			//如果拿不到异步获取的参数，就使用同步获取的参数
			try{
				// Same keys, order and codes as the pushed branch, so a key added there needs a
				// matching lookup here; null or empty results are skipped for plain keys.
				String value = OnlineConfigureAgent.getInstance().getConfigParams(context,"showFeeBeforeExit");
				if(null != value && value.length() != 0){				
					Cocos2dxHelper.AAAAB(1,value,context);// 退出前显示计费			
				}
				value = OnlineConfigureAgent.getInstance().getConfigParams(context,"showPayUIAtMainScene");
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(2,value,context);// 主界面进入显示计费
				}
				value =OnlineConfigureAgent.getInstance().getConfigParams(context,"showPayUIAtLevelBegin");
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(3,value,context);// 关卡开始前进入显示计费 
				}
				value =OnlineConfigureAgent.getInstance().getConfigParams(context,"changePayUIFont");
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(7,value,context); // 计费文字描述切换
				}
				value =OnlineConfigureAgent.getInstance().getConfigParams(context,"showPayUIAtStartGame");
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(8,value,context); // 游戏开始前显示计费
				}
				value =OnlineConfigureAgent.getInstance().getConfigParams(context,"showPayUITimesAtMainScene");
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(9,value,context); // 主界面计费进入的次数
				}
				value =OnlineConfigureAgent.getInstance().getConfigParams(context,"showConfirmView");
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(10,value,context); // 显示指引按钮
				}
				value =OnlineConfigureAgent.getInstance().getConfigParams(context,"isForbidShowSurprise");
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(11,value,context); // 是否禁止显示惊喜礼包
				}
				value =OnlineConfigureAgent.getInstance().getConfigParams(context,"configPaySDK");
				// Empty or malformed configPaySDK text makes this parse throw, which ends the pass
				// with only the eight keys above already sent.
				JSONObject jo = new JSONObject(value);
				String simOperator = this.getSimOperator();
				if(simOperator.length() != 0){
					jo.put("simoperator", simOperator);
				}else{
					jo.put("simoperator", "cm");
				}
				value = jo.toString();
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(4,value,context); // 配置计费
					// Tagged json3 so the log shows this fallback path; the configPaySDK2 log
					// below reuses json1, the tag of the pushed path.
					Log.e("cocos2d","listener json3="+value);
				}
				
				value =OnlineConfigureAgent.getInstance().getConfigParams(context,"configPaySDK2");
				jo = new JSONObject(value);
				simOperator = this.getSimOperator();
				if(simOperator.length() != 0){
					jo.put("simoperator", simOperator);
				}else{
					jo.put("simoperator", "cm");
				}
				value = jo.toString();
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(12,value,context); // 配置计费
					Log.e("cocos2d","listener json1="+value);
				}
				// configPaySDK3 is parsed and tagged like the blocks above but, unlike
				// configPaySDK2, is not logged.
				value =OnlineConfigureAgent.getInstance().getConfigParams(context,"configPaySDK3");
				jo = new JSONObject(value);
				simOperator = this.getSimOperator();
				if(simOperator.length() != 0){
					jo.put("simoperator", simOperator);
				}else{
					jo.put("simoperator", "cm");
				}
				value = jo.toString();
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(13,value,context); // 配置计费
				}
				
				value =OnlineConfigureAgent.getInstance().getConfigParams(context,"FailNumChangePayPoint");
				
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(14,value,context); // 当计费未成功的次数达到此次数(含)时，会切换计费点
				}
				
				value =OnlineConfigureAgent.getInstance().getConfigParams(context,"PayNumRoll");
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(15,value,context); // 计费点失败后是否需要循环
				}
				value =OnlineConfigureAgent.getInstance().getConfigParams(context,"SuccessRecordTime");
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(16,value,context); // 计费成功一次后进入的次数
				}
				
				value =OnlineConfigureAgent.getInstance().getConfigParams(context,"FailRecodeTime");
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(17,value,context); // 失败进入的次数
				}
				
				value =OnlineConfigureAgent.getInstance().getConfigParams(context,"NumEachPay");
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(18,value,context); // 每次支付时支付点的个数
				}
				value =OnlineConfigureAgent.getInstance().getConfigParams(context,"ZZFPayLimitTime");
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(19,value,context); // 支付时限
				}
				
				value =OnlineConfigureAgent.getInstance().getConfigParams(context,"ChangePayIntercepted");
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(20,value,context); // 切换支付时是否拦截按钮事件
				}
				
				// As in the pushed branch, this block comes after the plain settings, so a parse
				// failure here leaves codes 22 to 25 unsent.
				value =OnlineConfigureAgent.getInstance().getConfigParams(context,"configPaySDK4");
				jo = new JSONObject(value);
				simOperator = this.getSimOperator();
				if(simOperator.length() != 0){
					jo.put("simoperator", simOperator);
				}else{
					jo.put("simoperator", "cm");
				}
				value = jo.toString();
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(21,value,context); // 配置计费
				}
				
				value =OnlineConfigureAgent.getInstance().getConfigParams(context,"Confirm_up_Type");
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(22,value,context);
				}
				
				value =OnlineConfigureAgent.getInstance().getConfigParams(context,"TeleNumInLogo");
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(23,value,context); // 在LOGO界面显示电信号码
				}
				
				value =OnlineConfigureAgent.getInstance().getConfigParams(context,"showPayAfterFree");
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(24,value,context);
				}
				
				value =OnlineConfigureAgent.getInstance().getConfigParams(context,"Textswitch");
				if(null != value && value.length() != 0){
					Cocos2dxHelper.AAAAB(25,value,context);
				}
			}catch(JSONException e){
				// Mirrors the catch above: the stack trace is printed and the remaining lookups
				// are abandoned.
				e.printStackTrace();
			}
		}
	}
}
