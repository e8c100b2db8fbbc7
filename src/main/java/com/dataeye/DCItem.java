/*
 * Records item purchases, gains and uses as EventRecords for DataEyeUploader.saveRecord: buy
 * stores itemId, itemType, count, virtualCurrency, currencyType and consumePoint under "itemBuy",
 * while get and consume store a reason instead, under "itemGet" and "itemUse" respectively.
 */
package com.dataeye;

import com.dataeye.cache.DataEyeUploader;
import com.dataeye.model.EventRecord;

public class DCItem {
	public static void buy(String itemId, String itemType, int count, double virtualCurrency, String currencyType, String consumePoint) {
		DataEyeUploader.saveRecord(new EventRecord("itemBuy", "itemId", itemId, "itemType", itemType, "count", count,
				"virtualCurrency", virtualCurrency, "currencyType", currencyType, "consumePoint", consumePoint));
	}

	public static void get(String itemId, String itemType, int count, String reason) {
		DataEyeUploader.saveRecord(new EventRecord("itemGet", "itemId", itemId, "itemType", itemType, "count", count, "reason", reason));
	}

	public static void consume(String itemId, String itemType, int count, String reason) {
		DataEyeUploader.saveRecord(new EventRecord("itemUse", "itemId", itemId, "itemType", itemType, "count", count, "reason", reason));
	}
}
