/*
 * Passes argument 0, read as a string, to DCLevels.complete and returns null to AIR.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.dataeye.DCLevels;

public class DELevelCompleteFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		DCLevels.complete(DEArgs.getString(args, 0));
		return null;
	}
}
