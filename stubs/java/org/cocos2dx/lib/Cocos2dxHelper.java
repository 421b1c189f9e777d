// Stand-in for the Cocos2d-x engine's static bridge into the native game. There is no native game
// here: each call logs its name and arguments under TAG, which is what reached the native side.
package org.cocos2dx.lib;

import android.content.Context;
import android.util.Log;

public class Cocos2dxHelper {
	public static final String TAG = "Cocos2dxHelper";

	private static void toNative(String name, Object... args) {
		StringBuilder call = new StringBuilder(name).append('(');
		for (int i = 0; i < args.length; i++) {
			call.append(i == 0 ? "" : ", ").append(args[i]);
		}
		Log.i(TAG, call.append(')').toString());
	}

	// The context only serves the native side's JNI calls; it is not logged.
	public static void AAAAB(int slot, String value, Context context) {
		toNative("AAAAB", slot, value);
	}

	public static void AAAAE() {
		toNative("AAAAE");
	}

	public static void AAAAG(boolean value) {
		toNative("AAAAG", value);
	}

	public static void AAAAH(boolean value) {
		toNative("AAAAH", value);
	}

	public static void AAAAK(int type) {
		toNative("AAAAK", type);
	}

	public static void AAAAP(boolean value) {
		toNative("AAAAP", value);
	}

	public static void AAAAX(int type, int index, int code) {
		toNative("AAAAX", type, index, code);
	}

	public static void nativePayCallback(int index, int status, int type) {
		toNative("nativePayCallback", index, status, type);
	}
}
