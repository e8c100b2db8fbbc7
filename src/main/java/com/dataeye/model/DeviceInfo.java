/*
 * Three public string fields; JsonData.fill can build this as a nested model.
 */
package com.dataeye.model;

public class DeviceInfo {
	public String osVersion;
	public String deviceModel;
	public String resolution;
}
