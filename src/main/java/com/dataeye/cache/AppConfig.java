/*
 * load checks the app ID, reads the package's version name and requested permissions, hashes that
 * list, and records OS version, model and screen size in static fields for the package. loaded
 * becomes true only at the end, so an empty app ID or failed package lookup leaves it false and
 * appId unset.
 */
package com.dataeye.cache;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.dataeye.model.DeviceInfo;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 应用与设备配置
 */
public class AppConfig {
	static boolean loaded = false;
	static String appId;
	static String channelId;
	/** DCAgent.setVersion设置后不再取包的版本 */
	public static String appVersion;
	static DeviceInfo deviceInfo;
	static ArrayList<String> appDetails;
	static String appDetailMd5;

	static void load(Context context, String appId, String channelId, String extraInfo) {
		if (TextUtils.isEmpty(appId)) {
			Logger.error("DataEye SDK init fail , appId is empty");
			return;
		}
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
			if (appVersion == null) {
				appVersion = info.versionName;
			}
			appDetails = new ArrayList<String>();
			if (info.requestedPermissions != null) {
				appDetails.addAll(Arrays.asList(info.requestedPermissions));
			}
			// The hash covers the list's toString text, such as "[android.permission.INTERNET]",
			// so reordering permissions changes it.
			byte[] md5 = MessageDigest.getInstance("MD5").digest(appDetails.toString().getBytes(StandardCharsets.UTF_8));
			// Signum 1 keeps the digest non-negative, and %032x pads back leading zeros lost in
			// the BigInteger form.
			appDetailMd5 = String.format("%032x", new BigInteger(1, md5));
		} catch (Exception e) {
			Logger.logException("DataEye SDK read package info fail", e);
			return;
		}
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		deviceInfo = new DeviceInfo();
		deviceInfo.osVersion = Build.VERSION.RELEASE;
		deviceInfo.deviceModel = Build.MODEL;
		deviceInfo.resolution = metrics.widthPixels + "*" + metrics.heightPixels;
		AppConfig.appId = appId;
		AppConfig.channelId = channelId;
		loaded = true;
	}
}
