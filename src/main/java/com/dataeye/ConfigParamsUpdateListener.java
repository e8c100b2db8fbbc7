/*
 * Listener hook that SdkUtils.onConfigUpdated calls through its no-argument callback once
 * registered.
 */
package com.dataeye;

public interface ConfigParamsUpdateListener {
	void callback();
}
