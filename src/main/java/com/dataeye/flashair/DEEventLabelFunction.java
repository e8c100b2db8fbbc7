/*
 * Passes arguments 0 and 1, both read as strings, to the two-string DCEvent.onEvent overload, and
 * returns null.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.dataeye.DCEvent;

public class DEEventLabelFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		DCEvent.onEvent(DEArgs.getString(args, 0), DEArgs.getString(args, 1));
		return null;
	}
}
