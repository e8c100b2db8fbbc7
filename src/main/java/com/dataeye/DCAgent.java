/*
 * Lifecycle and setting calls for the host app. initConfig passes the context, app ID and channel
 * to DataEyeUploader, resets its timers and starts the pre-login upload. onPause stores the
 * current level's duration and then calls uploadAsync(false). reportError becomes a "DC_Error"
 * custom event carrying title and error params.
 */
package com.dataeye;

import android.content.Context;

import com.dataeye.cache.AccountState;
import com.dataeye.cache.AppConfig;
import com.dataeye.cache.DataEyeUploader;
import com.dataeye.cache.Logger;

import java.util.HashMap;
import java.util.Map;

public class DCAgent {
	public static void initConfig(Context context, String appId, String channelId) {
		DataEyeUploader.init(context, appId, channelId);
		DataEyeUploader.resetTimers();
		DataEyeUploader.uploadBeforeLoginAsync();
	}

	public static void onResume(Context context) {
		DataEyeUploader.checkTimeout();
		DataEyeUploader.onActivityResume();
	}

	public static void onPause(Context context) {
		// The null check covers a pause that arrives before AccountState.init has created an
		// account.
		if (AccountState.getAccount() != null)
			DataEyeUploader.saveLevelDuration(AccountState.getAccount().level);
		DataEyeUploader.uploadAsync(false);
	}

	public static void onKillProcessOrExit() {
		DataEyeUploader.uploadCachedData(false);
	}

	public static void setDebugMode(boolean debug) {
		Logger.setDebugMode(debug);
	}

	public static void setReportMode(int reportMode) {
		DataEyeUploader.reportMode = reportMode;
	}

	public static void setVersion(String version) {
		AppConfig.appVersion = version;
	}

	public static void reportError(String title, String error) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("title", title);
		map.put("error", error);
		DCEvent.onEvent("DC_Error", map);
	}
}
