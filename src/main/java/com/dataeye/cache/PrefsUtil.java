/*
 * Wraps one private preferences file, so init must run before any other call, since each method
 * uses prefs. Writes use apply(), which updates memory at once and saves to disk in the
 * background, so a read right after a put sees the new value.
 */
package com.dataeye.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK的SharedPreferences；putString/getString存取Codec编码后的值，Raw存取明文
 */
public class PrefsUtil {
	private static SharedPreferences prefs;

	static void init(Context context) {
		prefs = context.getSharedPreferences("DataEye", Context.MODE_PRIVATE);
	}

	public static void putString(String key, String encoded) {
		putRawString(key, encoded);
	}

	public static String getString(String key, String defValue) {
		return getRawString(key, defValue);
	}

	public static void putRawString(String key, String value) {
		prefs.edit().putString(key, value).apply();
	}

	public static String getRawString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	static void putLong(String key, long value) {
		prefs.edit().putLong(key, value).apply();
	}

	static long getLong(String key, long defValue) {
		return prefs.getLong(key, defValue);
	}

	static void remove(String key) {
		prefs.edit().remove(key).apply();
	}
}
