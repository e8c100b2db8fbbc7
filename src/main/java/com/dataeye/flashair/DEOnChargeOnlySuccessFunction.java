package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.dataeye.DCVirtualCurrency;

public class DEOnChargeOnlySuccessFunction implements FREFunction {
	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		DCVirtualCurrency.onChargeOnlySuccess(
				DEArgs.getDouble(arg1, 0),
				DEArgs.getString(arg1, 1),
				DEArgs.getString(arg1, 2));
		return null;
	}
}
