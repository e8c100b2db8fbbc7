package com.dataeye;

/**
 * 在线参数更新后的回调
 */
public interface ConfigParamsUpdateListener {
	void callback();
}
