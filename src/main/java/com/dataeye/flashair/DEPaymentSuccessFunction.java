package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.dataeye.DCVirtualCurrency;

public class DEPaymentSuccessFunction implements FREFunction {
	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		DCVirtualCurrency.paymentSuccess(
				DEArgs.getString(arg1, 0),
				DEArgs.getString(arg1, 1),
				DEArgs.getDouble(arg1, 2),
				DEArgs.getString(arg1, 3),
				DEArgs.getString(arg1, 4));
		return null;
	}
}
