package com.dataeye.model;

import com.dataeye.util.JsonData;

/**
 * 设备激活与登录信息
 */
public class ActivationInfo {
	public int activateTime;
	public int loginTime;
	public String loginSource;
	public int registerTime;

	public byte[] serialize() {
		return JsonData.serialize(this);
	}
}
