/*
 * Static helpers with configListener as the only state: second-based time, permission checks, HTTP
 * for uploads and config parameters, and device and network facts. Each device fact runs through
 * fact, which turns null or any exception into an empty string. request is the one network path,
 * used for POST by postEntry and for GET by getConfigParams.
 */
package com.dataeye.cache;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.dataeye.ConfigParamsUpdateListener;
import com.dataeye.model.UploadEntry;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

/**
 * 时间、权限、设备信息、网络请求等工具
 */
public class SdkUtils {
	/** DCConfigParams.setConfigParamsUpdateListener设置的监听 */
	public static ConfigParamsUpdateListener configListener;

	public static int currentTimeSeconds() {
		// Divides milliseconds by 1000 and then casts to int, e.g. 1,500,000,000,123 ms gives
		// 1,500,000,000; seconds past 2,147,483,647 would wrap negative.
		return (int) (System.currentTimeMillis() / 1000);
	}

	static boolean hasPermissions(Context context, String[] permissions) {
		// Returns false at the first permission not granted; an empty array gives true.
		for (String permission : permissions) {
			if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	static void saveData(String key, String value) {
		PrefsUtil.putString(key, value);
	}

	static void onConfigUpdated() {
		if (configListener != null) {
			configListener.callback();
		}
	}

	static boolean postEntry(String url, UploadEntry entry) throws IOException {
		// true means a 2xx reply was read; other statuses give false, and connection failures
		// throw IOException.
		return request(url, entry.serialize()) != null;
	}

	public static String getConfigParams() throws IOException {
		// Resolving an absolute path against uploadUrl keeps its scheme, host and port but
		// replaces its path and query.
		return request(new URL(new URL(DataEyeUploader.uploadUrl), "/dc/config_params?appId=" + AppConfig.appId).toString(), null);
	}

	/** body为null时GET，否则POST；2xx时返回应答，否则null */
	private static String request(String url, byte[] body) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			// Both timeouts are 10 seconds, so a stalled server ends in an IOException instead of
			// blocking the thread.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			if (body != null) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
				try (OutputStream out = connection.getOutputStream()) {
					out.write(body);
				}
			}
			int code = connection.getResponseCode();
			if (code < 200 || code >= 300) {
				return null;
			}
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			try (InputStream in = connection.getInputStream()) {
				in.transferTo(answer);
			}
			// The reply is decoded as UTF-8 whatever charset the response declares.
			return answer.toString(StandardCharsets.UTF_8.name());
		} finally {
			// Runs on every exit, including the non-2xx return and thrown exceptions.
			connection.disconnect();
		}
	}

	static boolean isWifi(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	static String getNetworkType(Context context) {
		// If activeNetwork returns null, the NullPointerException is caught in fact and yields an
		// empty string.
		return fact(() -> activeNetwork(context).getTypeName());
	}

	private static NetworkInfo activeNetwork(Context context) {
		try {
			return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		} catch (RuntimeException e) {
			return null;
		}
	}

	static String getDeviceIdentifier(Context context) {
		return fact(() -> Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
	}

	static String getWifiMac(Context context) {
		return fact(() -> ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress());
	}

	static String getImei(Context context) {
		return fact(() -> telephony(context).getDeviceId());
	}

	static String getSimOperator(Context context) {
		return fact(() -> telephony(context).getSimOperator());
	}

	static String getSimOperatorIso(Context context) {
		return fact(() -> telephony(context).getSimCountryIso());
	}

	private static TelephonyManager telephony(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/** 系统拒绝给出（无权限、无网络等）时为空串 */
	private static String fact(Callable<String> fact) {
		try {
			String value = fact.call();
			return value == null ? "" : value;
		} catch (Exception e) {
			return "";
		}
	}
}
