/*
 * Reads argument 0 as a boolean via DEArgs, passes it to DCAgent.setDebugMode and returns null.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.dataeye.DCAgent;

public class DESetDebugModeFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		DCAgent.setDebugMode(DEArgs.getBool(args, 0));
		return null;
	}
}
