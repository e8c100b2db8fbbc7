/*
 * Public-field payment model that round-trips through JsonData; deserialize overwrites only the
 * fields whose names appear in the JSON and keeps the others as they were.
 */
package com.dataeye.model;

import com.dataeye.util.JsonData;

public class PaymentRecord {
	public String orderId;
	public String iapId;
	public double amount;
	public String currencyType;
	public String paymentType;
	public int timestamp;
	public boolean active;

	public void setActive(boolean active) {
		this.active = active;
	}

	public byte[] serialize() {
		return JsonData.serialize(this);
	}

	public void deserialize(JsonData data) {
		data.fill(this);
	}
}
