/*
 * Passes arguments 0 and 1, both read as strings via DEArgs, to DCAgent.reportError and returns
 * null to AIR.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.dataeye.DCAgent;

public class DEReportErrorFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		DCAgent.reportError(DEArgs.getString(args, 0), DEArgs.getString(args, 1));
		return null;
	}
}
