/*
 * Calls DCVirtualCurrency.onChargeOnlySuccess with argument 0 as a double and arguments 1 and 2 as
 * strings, so here the double comes first; returns null.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.dataeye.DCVirtualCurrency;

public class DEOnChargeOnlySuccessFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		DCVirtualCurrency.onChargeOnlySuccess(
				DEArgs.getDouble(args, 0),
				DEArgs.getString(args, 1),
				DEArgs.getString(args, 2));
		return null;
	}
}
