/*
 * Receives the config-updated callback from the analytics library and relays it to ActionScript as
 * an asynchronous status event on the stored context.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.dataeye.ConfigParamsUpdateListener;

class UpdateConfigListener implements ConfigParamsUpdateListener {
	final DEUpdateFunction updateFunction;
	private final FREContext context;

	UpdateConfigListener(DEUpdateFunction updateFunction, FREContext context) {
		this.updateFunction = updateFunction;
		this.context = context;
	}

	@Override
	public void callback() {
		// Code "updateConfigSuccess" and level "Success" are what the ActionScript side sees.
		context.dispatchStatusEventAsync("updateConfigSuccess",
				"Success");
	}
}
