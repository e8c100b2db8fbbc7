/*
 * Records coin events through DataEyeUploader.saveRecord, each EventRecord giving its type and
 * then name-value pairs: setCoinNum stores total and coinType under "coinNum", and lost and gain
 * store reason, coinType, amount and left under "coinLost" and "coinGain".
 */
package com.dataeye;

import com.dataeye.cache.DataEyeUploader;
import com.dataeye.model.EventRecord;

public class DCCoin {
	public static void setCoinNum(double total, String coinType) {
		DataEyeUploader.saveRecord(new EventRecord("coinNum", "total", total, "coinType", coinType));
	}

	public static void lost(String reason, String coinType, double amount, double left) {
		DataEyeUploader.saveRecord(new EventRecord("coinLost", "reason", reason, "coinType", coinType, "amount", amount, "left", left));
	}

	public static void gain(String reason, String coinType, double amount, double left) {
		DataEyeUploader.saveRecord(new EventRecord("coinGain", "reason", reason, "coinType", coinType, "amount", amount, "left", left));
	}
}
