/*
 * Upload payload that collects many string and int fields, nested DeviceInfo and ActivationInfo
 * models, and several lists; serialize turns the whole tree into UTF-8 JSON, and deserialize fills
 * it back by field name.
 */
package com.dataeye.model;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

import com.dataeye.util.JsonData;

public class UploadEntry {
	public String appId;
	public String channelId;
	public String appVersion;
	public String sessionId;
	public String accountId;
	public int gender;
	public int age;
	public int accountType;
	public String gameServer;
	public String osVersion;
	public String deviceModel;
	public String resolution;
	public String deviceIdentifier;
	public String networkType;
	public String platform;
	public String source;
	public Map<String, String> extras;
	public DeviceInfo deviceInfo;
	public ActivationInfo activationInfo;
	/**
	 * On deserialize, fill puts the raw JSON elements into these lists, so at runtime sessions
	 * then holds JSONObject values rather than SessionInfo instances.
	 */
	public ArrayList<SessionInfo> sessions;
	public ArrayList<JSONObject> events;
	public ArrayList<JSONObject> records;
	public ArrayList<JSONObject> customEvents;
	public ArrayList<JSONObject> payments;
	public ArrayList<String> appDetails;

	public byte[] serialize() {
		return JsonData.serialize(this);
	}

	public void deserialize(JsonData data) {
		data.fill(this);
	}
}
