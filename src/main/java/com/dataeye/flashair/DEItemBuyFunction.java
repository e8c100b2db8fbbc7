package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.dataeye.DCItem;

public class DEItemBuyFunction implements FREFunction {
	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		DCItem.buy(
				DEArgs.getString(arg1, 0),
				DEArgs.getString(arg1, 1),
				DEArgs.getInt(arg1, 2),
				DEArgs.getDouble(arg1, 3),
				DEArgs.getString(arg1, 4),
				DEArgs.getString(arg1, 5));
		return null;
	}
}
