/*
 * Public-field model whose serialize writes its fields as a UTF-8 JSON object through JsonData
 * reflection.
 */
package com.dataeye.model;

import com.dataeye.util.JsonData;

public class ActivationInfo {
	public int activateTime;
	public int loginTime;
	public String loginSource;
	public int registerTime;

	public byte[] serialize() {
		return JsonData.serialize(this);
	}
}
