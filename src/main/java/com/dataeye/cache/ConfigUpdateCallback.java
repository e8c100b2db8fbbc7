/*
 * Hook that DCConfigParams.update calls after new parameters are parsed and saved.
 */
package com.dataeye.cache;

public interface ConfigUpdateCallback {
	void onUpdate();
}
