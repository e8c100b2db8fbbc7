/*
 * Callback run once remote parameters finish downloading; it logs the call and passes control to
 * SdkUtils.onConfigUpdated.
 */
package com.dataeye.cache;

class ConfigUpdateListener implements ConfigUpdateCallback {

	/**
	 * 远程参数下载完成后，执行回调方法
	 */
	@Override
	public void onUpdate() {
		Logger.debug("Invoke DCUpdateListener.callback() by SDK");
		SdkUtils.onConfigUpdated();
	}

}
