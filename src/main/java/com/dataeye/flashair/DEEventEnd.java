/*
 * Passes argument 0, read as a string, to the one-argument DCEvent.onEventEnd and returns null to
 * AIR.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.dataeye.DCEvent;

public class DEEventEnd implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		DCEvent.onEventEnd(DEArgs.getString(args, 0));
		return null;
	}
}
