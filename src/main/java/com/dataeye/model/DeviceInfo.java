package com.dataeye.model;

/**
 * 设备信息
 */
public class DeviceInfo {
	public String osVersion;
	public String deviceModel;
	public String resolution;
}
