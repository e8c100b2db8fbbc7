/*
 * Passes argument 0, read as a string via DEArgs, to DCVirtualCurrency.onChargeSuccess and returns
 * null to AIR.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.dataeye.DCVirtualCurrency;

public class DEOnChargeSuccessFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		DCVirtualCurrency.onChargeSuccess(DEArgs.getString(args, 0));
		return null;
	}
}
