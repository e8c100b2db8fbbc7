/*
 * Records card-room coin movements: play, lost and gain differ only in the record type they pass
 * to save, which builds one EventRecord listing roomId, coinType, amount and left, each name
 * before its value, for DataEyeUploader.saveRecord.
 */
package com.dataeye;

import com.dataeye.cache.DataEyeUploader;
import com.dataeye.model.EventRecord;

public class DCCardsGame {
	public static void play(String roomId, String coinType, double amount, double left) {
		save("cardsPlay", roomId, coinType, amount, left);
	}

	public static void lost(String roomId, String coinType, double amount, double left) {
		save("cardsLost", roomId, coinType, amount, left);
	}

	public static void gain(String roomId, String coinType, double amount, double left) {
		save("cardsGain", roomId, coinType, amount, left);
	}

	private static void save(String type, String roomId, String coinType, double amount, double left) {
		DataEyeUploader.saveRecord(new EventRecord(type, "roomId", roomId, "coinType", coinType, "amount", amount, "left", left));
	}
}
