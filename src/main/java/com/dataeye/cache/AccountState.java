/*
 * Keeps one current Account in memory and after each change writes it, JSON-serialized and
 * Codec-encoded, to preferences under KEY via DCAsyncUtil.saveAsync. init starts from an anonymous
 * account whose ID is the device identifier and overlays any saved copy. login keeps the current
 * record when the ID matches and starts a fresh one otherwise; logout swaps in a new anonymous
 * account. Activation and per-account login times are separate long preferences.
 */
package com.dataeye.cache;

import android.content.Context;
import android.text.TextUtils;

import com.dataeye.model.Account;
import com.dataeye.util.Codec;
import com.dataeye.util.JsonData;

/**
 * 当前帐户：保存在SharedPreferences中，未登录时为以设备标识为ID的匿名帐户
 */
public class AccountState {
	private static final String KEY = "DC_Account";
	static String loginSource;
	private static Context context;
	private static Account account;

	static void init(Context context) {
		// Holding the application context in this static field, not the caller's context, avoids
		// keeping an activity alive.
		AccountState.context = context.getApplicationContext();
		account = anonymous();
		String saved = PrefsUtil.getString(KEY, "");
		if (!TextUtils.isEmpty(saved)) {
			new JsonData(Codec.decode(saved)).fill(account);
		}
	}

	private static Account anonymous() {
		return newAccount(SdkUtils.getDeviceIdentifier(context));
	}

	private static Account newAccount(String accountId) {
		Account created = new Account();
		created.accountId = accountId;
		created.registerTime = SdkUtils.currentTimeSeconds();
		return created;
	}

	public static Account getAccount() {
		return account;
	}

	public static String getAccountId() {
		return account.accountId;
	}

	static String getSessionId() {
		return SdkUtils.getDeviceIdentifier(context) + "_" + DataEyeUploader.getSessionSeconds();
	}

	static boolean isActivated() {
		return PrefsUtil.getLong("DC_ActivateTime", 0L) > 0;
	}

	static void setActivateTime(int time) {
		PrefsUtil.putLong("DC_ActivateTime", time);
	}

	static boolean isLoginRecorded() {
		// The key embeds the current account ID, so ID "u1" uses "DC_LoginTime_u1" and each
		// account is tracked apart.
		return PrefsUtil.getLong("DC_LoginTime_" + account.accountId, 0L) > 0;
	}

	static void setLoginTime(int time) {
		PrefsUtil.putLong("DC_LoginTime_" + account.accountId, time);
	}

	public static void login(String accountId) {
		if (!TextUtils.equals(accountId, account.accountId)) {
			account = newAccount(accountId);
		}
		account.loggedIn = true;
		save();
	}

	public static void logout() {
		account = anonymous();
		save();
	}

	public static void setAccountType(int accountType) {
		account.accountType = accountType;
		save();
	}

	public static void setLevel(int level) {
		account.level = level;
		save();
	}

	public static void setAge(int age) {
		account.age = age;
		save();
	}

	public static void setGender(int gender) {
		account.gender = gender;
		save();
	}

	public static void setGameServer(String gameServer) {
		account.gameServer = gameServer;
		save();
	}

	private static void save() {
		DCAsyncUtil.saveAsync(KEY, Codec.encode(JsonData.serialize(account)));
	}
}
