package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.dataeye.DCEvent;

public class DEEventBeginMap implements FREFunction {
	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		DCEvent.onEventBegin(DEArgs.getString(arg1, 0), DEArgs.getMap(arg1, 1));
		return null;
	}
}
