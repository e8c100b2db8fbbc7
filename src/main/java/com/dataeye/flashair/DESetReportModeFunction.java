/*
 * Reads argument 0 as an int via DEArgs, passes it to DCAgent.setReportMode and returns null.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.dataeye.DCAgent;

public class DESetReportModeFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		DCAgent.setReportMode(DEArgs.getInt(args, 0));
		return null;
	}
}
