/*
 * Android log wrapper with one tag: debug prints only after setDebugMode(true), while info, error
 * and logException always print, and init emits the startup line through debug.
 */
package com.dataeye.cache;

import android.util.Log;

public class Logger {
	private static final String TAG = "DataEye";
	private static boolean debugMode = false;

	static void init() {
		debug("DataEye SDK init");
	}

	public static void setDebugMode(boolean debug) {
		debugMode = debug;
	}

	static void debug(String msg) {
		if (debugMode) {
			Log.d(TAG, msg);
		}
	}

	static void info(String msg) {
		Log.i(TAG, msg);
	}

	static void error(String msg) {
		Log.e(TAG, msg);
	}

	static void logException(String msg, Throwable ex) {
		Log.e(TAG, msg, ex);
	}
}
