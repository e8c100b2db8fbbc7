/*
 * init loads the JSON text last stored under KEY, and update fetches fresh text from
 * SdkUtils.getConfigParams on a new thread, then stores it and calls the update callback. Getters
 * use opt lookups, so an absent key returns the caller's default. Because params is volatile and
 * replaced whole, a reader sees either the old object or a fully parsed new one.
 */
package com.dataeye;

import com.dataeye.cache.ConfigUpdateCallback;
import com.dataeye.cache.PrefsUtil;
import com.dataeye.cache.SdkUtils;

import org.json.JSONObject;

/**
 * 在线参数：保存在本地，update时从服务器下载
 */
public class DCConfigParams {
	private static final String KEY = "DC_ConfigParams";
	private static volatile JSONObject params = new JSONObject();
	private static ConfigUpdateCallback updateCallback;

	public static void init() {
		try {
			params = new JSONObject(PrefsUtil.getRawString(KEY, "{}"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setDCUpdateListener(ConfigUpdateCallback callback) {
		updateCallback = callback;
	}

	public static void setConfigParamsUpdateListener(ConfigParamsUpdateListener listener) {
		SdkUtils.configListener = listener;
	}

	public static void update() {
		new Thread() {
			@Override
			public void run() {
				try {
					String text = SdkUtils.getConfigParams();
					// Parsing comes first, so text that is not a JSON object is neither stored nor
					// announced; the exception is only printed.
					params = new JSONObject(text);
					PrefsUtil.putRawString(KEY, text);
					if (updateCallback != null) {
						updateCallback.onUpdate();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	public static String getParameterString(String key, String defaultValue) {
		return params.optString(key, defaultValue);
	}

	public static int getParameterInt(String key, int defaultValue) {
		return params.optInt(key, defaultValue);
	}

	public static boolean getParameterBoolean(String key, boolean defaultValue) {
		return params.optBoolean(key, defaultValue);
	}
}
