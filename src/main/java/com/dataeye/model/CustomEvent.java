/*
 * Public-field model that round-trips through JsonData: serialize writes its fields as UTF-8 JSON,
 * and deserialize copies back only the keys present in the given data.
 */
package com.dataeye.model;

import java.util.Map;

import com.dataeye.util.JsonData;

public class CustomEvent {
	public String eventId;
	public String label;
	public Map<String, String> params;
	public int count;
	public long duration;
	public int startTime;
	public int endTime;
	public int timestamp;

	public byte[] serialize() {
		return JsonData.serialize(this);
	}

	public void deserialize(JsonData data) {
		data.fill(this);
	}
}
