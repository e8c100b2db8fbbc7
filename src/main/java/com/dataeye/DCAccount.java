/*
 * Static entry points for account data: each profile setter forwards to AccountState, which saves
 * the whole account after every change, while tag and unTag store an EventRecord of their own type
 * with the tag text under "tag".
 */
package com.dataeye;

import com.dataeye.cache.AccountState;
import com.dataeye.cache.DataEyeUploader;
import com.dataeye.model.EventRecord;

public class DCAccount {
	public static void login(String accountId) {
		AccountState.login(accountId);
	}

	public static void logout() {
		AccountState.logout();
	}

	public static void setAccountType(int accountType) {
		AccountState.setAccountType(accountType);
	}

	/** 记下旧等级的时长，再从新等级开始计时 */
	public static void setLevel(int level) {
		// Reads the old level before AccountState.setLevel overwrites it, and needs
		// AccountState.init first, since getAccount() is null until then.
		DataEyeUploader.saveLevelDuration(AccountState.getAccount().level);
		AccountState.setLevel(level);
		DataEyeUploader.startLevelTimer(level);
	}

	public static void setAge(int age) {
		AccountState.setAge(age);
	}

	public static void setGender(int gender) {
		AccountState.setGender(gender);
	}

	public static void setGameServer(String gameServer) {
		AccountState.setGameServer(gameServer);
	}

	public static void tag(String tag) {
		DataEyeUploader.saveRecord(new EventRecord("tag", "tag", tag));
	}

	public static void unTag(String tag) {
		DataEyeUploader.saveRecord(new EventRecord("unTag", "tag", tag));
	}
}
