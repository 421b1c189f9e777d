// Stand-in for the UMeng game analytics SDK. The analytics server is not rebuilt: each call logs
// the event and its arguments under TAG. The online-parameter server is replaced by a JSON file
// whose path the system property ONLINE_CONFIG_PROPERTY names; nothing is built in.
package com.umeng.analytics.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class UMGameAgent {
	public static final String TAG = "UMGameAgent";
	public static final String ONLINE_CONFIG_PROPERTY = "umeng.onlineconfig";
	private static final String PREFERENCES = "umeng_online_config";
	private static UmengOnlineConfigureListener sListener = null;

	private static void report(String call) {
		Log.i(TAG, call);
	}

	public static void init(Context context) {
		report("init(" + context + ")");
	}

	public static void onResume(Context context) {
		report("onResume(" + context + ")");
	}

	public static void onPause(Context context) {
		report("onPause(" + context + ")");
	}

	public static void pay(double money, double coin, int source) {
		report("pay(" + money + ", " + coin + ", " + source + ")");
	}

	public static void pay(double money, String item, int amount, double price, int source) {
		report("pay(" + money + ", " + item + ", " + amount + ", " + price + ", " + source + ")");
	}

	public static void setDebugMode(boolean debug) {
		report("setDebugMode(" + debug + ")");
	}

	public static void startLevel(String level) {
		report("startLevel(" + level + ")");
	}

	public static void failLevel(String level) {
		report("failLevel(" + level + ")");
	}

	public static void finishLevel(String level) {
		report("finishLevel(" + level + ")");
	}

	public static void onEvent(Context context, String eventId) {
		report("onEvent(" + eventId + ")");
	}

	public static void onEvent(Context context, String eventId, String label) {
		report("onEvent(" + eventId + ", " + label + ")");
	}

	public static void onEvent(Context context, String eventId, Map<String, String> map) {
		report("onEvent(" + eventId + ", " + map + ")");
	}

	public static void setOnlineConfigureListener(UmengOnlineConfigureListener listener) {
		sListener = listener;
	}

	/**
	 * Fetches the published parameters, keeps them for getConfigParams and hands them to the
	 * listener; the listener gets null when nothing could be fetched.
	 */
	public static void updateOnlineConfig(Context context) {
		JSONObject params = null;
		String path = System.getProperty(ONLINE_CONFIG_PROPERTY);
		try {
			if (path != null && new File(path).isFile()) {
				params = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()),
						StandardCharsets.UTF_8));
				SharedPreferences.Editor stored = context
						.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit();
				for (Iterator<String> keys = params.keys(); keys.hasNext();) {
					String key = keys.next();
					stored.putString(key, params.getString(key));
				}
				stored.apply();
			}
		} catch (Exception e) {
			Log.w(TAG, "online parameters not fetched from " + path, e);
			params = null;
		}
		if (sListener != null) {
			sListener.onDataReceived(params);
		}
	}

	public static String getConfigParams(Context context, String key) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, "");
	}
}
