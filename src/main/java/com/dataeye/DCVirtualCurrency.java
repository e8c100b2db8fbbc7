/*
 * Turns payment calls into PaymentRecords stamped with the current second. onCharge caches a
 * record under its orderId until onChargeSuccess asks DataEyeUploader.resendPayment for it,
 * whereas paymentSuccess and onChargeOnlySuccess save at once, the latter with null orderId and
 * iapId.
 */
package com.dataeye;

import com.dataeye.cache.DataEyeUploader;
import com.dataeye.cache.SdkUtils;
import com.dataeye.model.PaymentRecord;

public class DCVirtualCurrency {
	/** 下单时先缓存，onChargeSuccess时保存 */
	public static void onCharge(String orderId, String iapId, double amount, String currencyType, String paymentType) {
		DataEyeUploader.cachePayment(orderId, payment(orderId, iapId, amount, currencyType, paymentType));
	}

	/** 订单未缓存时为false */
	public static boolean onChargeSuccess(String orderId) {
		return DataEyeUploader.resendPayment(orderId, false);
	}

	public static void onChargeOnlySuccess(double amount, String currencyType, String paymentType) {
		DataEyeUploader.savePayment(payment(null, null, amount, currencyType, paymentType));
	}

	public static void paymentSuccess(String orderId, String iapId, double amount, String currencyType, String paymentType) {
		DataEyeUploader.savePayment(payment(orderId, iapId, amount, currencyType, paymentType));
	}

	private static PaymentRecord payment(String orderId, String iapId, double amount, String currencyType, String paymentType) {
		// Fields are copied as given; amount is not range-checked, so zero or negative values are
		// stored unchanged.
		PaymentRecord payment = new PaymentRecord();
		payment.orderId = orderId;
		payment.iapId = iapId;
		payment.amount = amount;
		payment.currencyType = currencyType;
		payment.paymentType = paymentType;
		payment.timestamp = SdkUtils.currentTimeSeconds();
		return payment;
	}
}
