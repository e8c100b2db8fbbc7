package com.dataeye.cache;

/**
 * 在线参数下载完成后的回调
 */
public interface ConfigUpdateCallback {
	void onUpdate();
}
