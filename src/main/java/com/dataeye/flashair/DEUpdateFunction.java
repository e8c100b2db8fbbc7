/*
 * Handles the AIR update call by asking DCConfigParams to refresh its parameters and registering a
 * listener that reports success through this call's context.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.dataeye.DCConfigParams;

public class DEUpdateFunction implements FREFunction {
	private final String eventName = "updateConfigSuccess";
	private final String eventLevel = "Success";

	public DEUpdateFunction() {
	}

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		DCConfigParams.update();
		// The listener keeps the context so its callback can dispatch the status event to
		// ActionScript.
		DCConfigParams.setConfigParamsUpdateListener(new UpdateConfigListener(
				this, context));
		return null;
	}
}
