/*
 * Calls DCEvent.onEventDuration with argument 0 as a string, 1 as a map and 2 as an int, read via
 * DEArgs, and returns null.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.dataeye.DCEvent;

public class DEEventDurationMapFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		DCEvent.onEventDuration(
				DEArgs.getString(args, 0),
				DEArgs.getMap(args, 1),
				DEArgs.getInt(args, 2));
		return null;
	}
}
