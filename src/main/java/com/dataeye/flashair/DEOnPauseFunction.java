/*
 * Passes the context's Android activity to DCAgent.onPause; no AIR arguments are read, and null is
 * returned.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.dataeye.DCAgent;

public class DEOnPauseFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		DCAgent.onPause(context.getActivity());
		return null;
	}
}
