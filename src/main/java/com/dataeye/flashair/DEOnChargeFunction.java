/*
 * Forwards an AIR call to DCVirtualCurrency.onCharge with strings at 0 and 1, a double at 2 and
 * strings at 3 and 4, all read via DEArgs; returns null.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.dataeye.DCVirtualCurrency;

public class DEOnChargeFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		DCVirtualCurrency.onCharge(
				DEArgs.getString(args, 0),
				DEArgs.getString(args, 1),
				DEArgs.getDouble(args, 2),
				DEArgs.getString(args, 3),
				DEArgs.getString(args, 4));
		return null;
	}
}
