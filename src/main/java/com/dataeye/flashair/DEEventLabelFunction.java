package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.dataeye.DCEvent;

public class DEEventLabelFunction implements FREFunction {
	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		DCEvent.onEvent(DEArgs.getString(arg1, 0), DEArgs.getString(arg1, 1));
		return null;
	}
}
