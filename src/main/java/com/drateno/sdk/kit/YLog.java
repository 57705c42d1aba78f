package com.drateno.sdk.kit;

import android.util.Log;

/**
 * The SDK's log: every message goes to Android's log under one tag.
 */
public class YLog {

	private static final String TAG = "DratenoSDK";

	public static void v(String msg) {
		Log.v(TAG, msg);
	}

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	public static void w(String msg) {
		Log.w(TAG, msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
