package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.dataeye.DCCoin;

public class DELostCoinFunction implements FREFunction {
	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		DCCoin.lost(
				DEArgs.getString(arg1, 0),
				DEArgs.getString(arg1, 1),
				DEArgs.getDouble(arg1, 2),
				DEArgs.getDouble(arg1, 3));
		return null;
	}
}
