/*
 * Hosts the Cocos2d-x game activity and bridges int requests to payment, analytics, online config
 * and partner SDK calls. The static methods BBBB, UUUU and BBBD turn a request into a message code
 * and post it to mHandler, whose switch makes the SDK call on the UI thread. onCreate must run
 * first, because until it builds mHandler those static calls do nothing. Lifecycle callbacks
 * forward resume, pause, start, stop and destroy to the SDKs and Cocos2dxHelper, and
 * onActivityResult hands payment results back.
 */
package lordevio.de.baoge;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

import lordevio.de.baoge.ad.Ad;
import lordevio.de.baoge.analytics.game.GameAgent;
import lordevio.de.baoge.kugou.KugouInterface;
import lordevio.de.baoge.onlineconfigure.OnlineConfigureAgent;
import lordevio.de.baoge.paysdk.YWPayInteface;

public class main extends Cocos2dxActivity {

	/**
	 * Channel ID read in onCreate; it is passed to AAAAB only when it is non-null and non-empty.
	 */
	private String mChannel = null;
	/**
	 * Stays null when the duplicate check finishes the activity early, which is why onDestroy
	 * tests it before unregistering.
	 */
	private screenLockReceiver mScreenLockReceiver = null;
	/**
	 * Only results carrying this request code are parsed in onActivityResult.
	 */
	public static final int REQUEST_TYPE = 2014;
	static {
		// Loads libgame.so when the class is first loaded, before any instance is created.
		System.loadLibrary("game");
	}

	/**
	 * Static so the static bridge methods can reach it. It is null until onCreate builds it and is
	 * replaced on each onCreate that passes the duplicate check.
	 */
	private static Handler mHandler = null;
	/**
	 * Activity handed to the payment SDK's moreGame and exit screens; it is set only after the
	 * duplicate check passes.
	 */
	public static Activity gengduoActivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 判断避免点击图标重复打开游戏处理逻辑
		finishDuplicateLaunch();
		// finishDuplicateLaunch only calls finish(), so this return keeps a duplicate from
		// initialising the SDKs, the handler or the receiver.
		if (isFinishing()) {
			return;
		}
		gengduoActivity = this;

		// 接入易为通计费
		YWPayInteface.onPayInit(this);

		mChannel = YWPayInteface.getChanel(this);
		if (mChannel != null && mChannel.length() != 0) {
			Cocos2dxHelper.AAAAB(5, mChannel, this);
		}

		// A Handler built with no looper binds to the current thread's looper; onCreate runs on
		// the UI thread, so every case below runs there whichever thread posted it.
		mHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				// arg2 packs two bytes, with chance in the low byte and payType in the next. For
				// example, arg2 0x0203 gives chance 3 and payType 2. Only the UI open, confirm and
				// cancel cases use them.
				int chance = msg.arg2 & 0xff;
				int payType = (msg.arg2 >> 8) & 0xff;

				// Codes 100, 102, 103, 107, 109 and 110 call onSomethingAction with actions 1, 2,
				// 5, 7, 9 and 10 and pass the raw arg2.
				switch (msg.what) {
				// 游戏内使用计费点，请按照计费点编码使用。
				case 103:
					YWPayInteface.onSomethingAction(5, msg.arg1, msg.arg2,
							main.this);
					break;
				case 100:
					YWPayInteface.onSomethingAction(1, msg.arg1, msg.arg2,
							main.this);
					break;
				case 102:
					YWPayInteface.onSomethingAction(2, msg.arg1, msg.arg2,
							main.this);
					break;
				case 107:
					YWPayInteface.onSomethingAction(7, msg.arg1, msg.arg2,
							main.this);
					break;
				case 109:
					YWPayInteface.onSomethingAction(9, msg.arg1, msg.arg2,
							main.this);
					break;
				case 110:
					YWPayInteface.onSomethingAction(10, msg.arg1, msg.arg2,
							main.this);
					break;
				case 120:
					YWPayInteface.onEvent(YWPayInteface.YW_PAYSDK_TYPE_UIOPEN,
							msg.arg1, chance, payType, main.this);
					break;
				case 121:
					YWPayInteface.onEvent(YWPayInteface.YW_PAYSDK_TYPE_UICONFIRM,
							msg.arg1, chance, payType, main.this);
					break;
				case 122:
					YWPayInteface.onEvent(YWPayInteface.YW_PAYSDK_TYPE_UICANCEL,
							msg.arg1, chance, payType, main.this);
					break;
				case 1230:
					exitGame();
					break;
				case 1998:
					showItemsGivenToast();
					break;
				case 1999:
					// Reached through BBBB(999, status, ...): the serviceId argument lands in arg1
					// and is read as the status.
					showPayResultToast(msg.arg1);
					break;
				case 99: {
					// Posted by UUUU. Only what 7 acts, and info is ignored.
					switch (msg.arg1) {
					// 更新在线参数
					case 7:
						OnlineConfigureAgent.getInstance().updateOnlineConfig(
								main.this);
						break;
					default:
						break;
					}

					break;
				}
				case 101: {
					// Posted by BBBD, with info becoming the level name. For example, BBBD(2, 12)
					// reports finishLevel("level_12"). Values 4 to 8 log item uses 1 to 5, and 9
					// logs a help click with no level.
					switch (msg.arg1) {
					case 1: {
						GameAgent.getInstance().startLevel("level_" + msg.arg2);
					}
						break;
					case 2: {
						GameAgent.getInstance()
								.finishLevel("level_" + msg.arg2);
					}
						break;
					case 3: {
						GameAgent.getInstance().failLevel("level_" + msg.arg2);
					}
						break;
					case 4: {
						GameAgent.getInstance().onEvent(main.this, "useItem1",
								"level_" + msg.arg2);
					}
						break;
					case 5: {
						GameAgent.getInstance().onEvent(main.this, "useItem2",
								"level_" + msg.arg2);
					}
						break;
					case 6: {
						GameAgent.getInstance().onEvent(main.this, "useItem3",
								"level_" + msg.arg2);
					}
						break;
					case 7: {
						GameAgent.getInstance().onEvent(main.this, "useItem4",
								"level_" + msg.arg2);
					}
						break;
					case 8: {
						GameAgent.getInstance().onEvent(main.this, "useItem5",
								"level_" + msg.arg2);
					}
						break;
					case 9: {
						GameAgent.getInstance().onEvent(main.this, "clickHELP");
					}
						break;
					default:
						break;
					}

					break;
				}
				default:
					break;
				}
			}
		};

		GameAgent.getInstance().setDebugMode(true);// 这个设置会打开调试信息。
		GameAgent.getInstance().init(main.this);

		// Set during onCreate, so it is already in place for the updateOnlineConfig call in
		// onStart, which comes later.
		OnlineConfigureAgent.getInstance().setOnlineConfigListener(
				new OnlineConfigureAdapter(this));
		// 锁屏广播接收
		mScreenLockReceiver = new screenLockReceiver();
		IntentFilter screenLockFilter = new IntentFilter();
		screenLockFilter.addAction(Intent.ACTION_SCREEN_ON);
		screenLockFilter.addAction(Intent.ACTION_SCREEN_OFF);

		// Screen on/off broadcasts reach only receivers registered at runtime, not manifest ones.
		// This one is unregistered in onDestroy.
		registerReceiver(mScreenLockReceiver, screenLockFilter);

		// 接入酷我
		 Kuwo.enterGame(this);

		// 接入广告
		Ad.onCreate(this);

		// 接入酷狗
		KugouInterface.onCreateActivity(this);
	}

	public void showPayResultToast(int status) {
		// 0 is success; any other value, negative included, shows the failure toast.
		if (status == 0) {
			Toast.makeText(main.this, "支付成功", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(main.this, "支付失败", Toast.LENGTH_LONG).show();
		}
	}

	public void showItemsGivenToast() {
		Toast.makeText(main.this, "道具已发放", Toast.LENGTH_LONG).show();
	}

	// 退出游戏
	private void exitGame() {
		// When KugouInterface.exitGame returns false the activity finishes itself; on true nothing
		// more is done here.
		if (!KugouInterface.exitGame(this)) {
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		GameAgent.getInstance().onResume(this);

		// mFrameLayout is inherited from Cocos2dxActivity.
		Ad.onResume(this, mFrameLayout);
	}

	void finishDuplicateLaunch() {
		// Only a non-root instance started with both the launcher category and the MAIN action is
		// finished. Non-root instances opened by other intents keep running.
		if (!isTaskRoot()) {
			// 不是任务根，且由启动器的MAIN意图打开时，直接finish()结束这个多余的Activity。
			Intent mainIntent = getIntent();
			String action = mainIntent.getAction();
			if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER)
					&& action.equals(Intent.ACTION_MAIN)) {
				finish();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		GameAgent.getInstance().onPause(this);
	}

	@Override
	protected void onStart() {
		super.onStart();

		Cocos2dxHelper.AAAAP(true);
		// Refreshes online parameters each time the activity becomes visible, besides explicit
		// UUUU(7, ...) requests.
		OnlineConfigureAgent.getInstance().updateOnlineConfig(this);

	}

	@Override
	protected void onStop() {
		super.onStop();

		Cocos2dxHelper.AAAAH(true);
	}

	@Override
	protected void onDestroy() {
		// Unregistering a receiver that was never registered throws IllegalArgumentException, so
		// the early-return case must be skipped.
		if (mScreenLockReceiver != null) {
			unregisterReceiver(mScreenLockReceiver);
		}
		super.onDestroy();

		KugouInterface.onDestroyActivity(this);
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// create a stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	/**
	 * Maps enmCType to a handler code. 1, 2, 3, 7, 9 and 10 become 100, 102, 103, 107, 109 and
	 * 110; 20 to 22 become 120 to 122; 1230 stays; 999 and 998 become 1999 and 1998. Any other
	 * type posts nothing. serviceId goes to arg1 and code to arg2, so BBBB(21, 4, 0x0102) posts
	 * 121 with chance 2 and payType 1.
	 */
	public static void BBBB(int enmCType, int serviceId, int code) {
		if (mHandler != null) {
			Message msg = null;
			if (enmCType == 1) {
				msg = mHandler.obtainMessage(100);
			} else if (enmCType == 2) {
				msg = mHandler.obtainMessage(102);
			} else if (enmCType == 3) {
				msg = mHandler.obtainMessage(103);
			} else if (enmCType == 7) {
				msg = mHandler.obtainMessage(107);
			} else if (enmCType == 9) {
				msg = mHandler.obtainMessage(109);
			} else if (enmCType == 10) {
				msg = mHandler.obtainMessage(110);
			} else if (enmCType == 20) {
				msg = mHandler.obtainMessage(120);
			} else if (enmCType == 21) {
				msg = mHandler.obtainMessage(121);
			} else if (enmCType == 22) {
				msg = mHandler.obtainMessage(122);
			} else if (enmCType == 1230) {
				msg = mHandler.obtainMessage(1230);
			} else if (enmCType == 999) {
				msg = mHandler.obtainMessage(1999);
			} else if (enmCType == 998) {
				msg = mHandler.obtainMessage(1998);
			}

			if (msg != null) {
				msg.arg1 = serviceId;
				msg.arg2 = code;
				mHandler.sendMessage(msg);
			}
		}

	}

	public static void gengduoyouxi() {
		EgamePay.moreGame(gengduoActivity);
	}

	/**
	 * Posts code 99 with what in arg1 and info in arg2.
	 */
	public static void UUUU(int what, int info) {
		if (mHandler != null) {
			Message msg = mHandler.obtainMessage(99);
			msg.arg1 = what;
			msg.arg2 = info;
			mHandler.sendMessage(msg);
		}
	}

	public static void BBBD(int what, int info) {
		if (mHandler != null) {
			Message msg = mHandler.obtainMessage(101);
			msg.arg1 = what;
			msg.arg2 = info;
			mHandler.sendMessage(msg);
		}
	}

	/**
	 * The exit callback runs AAAAE; cancel has an empty body, so the game carries on.
	 */
	public static void gameFinish() {
		// 开始走退出页。
		EgamePay.exit(gengduoActivity, new EgameExitListener() {
			@Override
			public void exit() {
				System.out.println("egamePay.eixt");
				Log.i("egamePay.eixt", "eixt");
				Cocos2dxHelper.AAAAE();
			}

			@Override
			public void cancel() {
			}
		});
	}

	// 支付结果回调
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Runs before any check, so it fires for every result whatever the request code.
		Cocos2dxHelper.AAAAG(false);
		if (requestCode == REQUEST_TYPE && data != null) {
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				// This string is "true" only when resultCode is 100, so the contains check below
				// passes for that code alone.
				String is_success = (resultCode == 100) + "";
				String price = bundle.getInt("order_price") + "";
				// Concatenating "" turns a missing extra into the text "null", so these strings
				// are never null references.
				String error_msg = bundle.getString("pay_result_msg") + "";
				String orderId = bundle.getString("order_id") + "";
				String payResultId = bundle.getString("pay_result_id") + "";
				if (is_success.contains("true")) {
					// Success reports status 1 with empty strings; failure reports 2 with the
					// message prefixed by 失败.
					Cocos2dxHelper.AAAAK(2);
					YWPayInteface.onActivityResult(1, "", "");
				} else {
					YWPayInteface.onActivityResult(2, "失败" + error_msg, "");
				}
			}
		}
	}
}
