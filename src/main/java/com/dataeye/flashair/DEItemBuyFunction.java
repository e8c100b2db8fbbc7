/*
 * Forwards an AIR call to DCItem.buy with six values read via DEArgs: strings at 0 and 1, an int
 * at 2, a double at 3 and strings at 4 and 5; returns null.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.dataeye.DCItem;

public class DEItemBuyFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		DCItem.buy(
				DEArgs.getString(args, 0),
				DEArgs.getString(args, 1),
				DEArgs.getInt(args, 2),
				DEArgs.getDouble(args, 3),
				DEArgs.getString(args, 4),
				DEArgs.getString(args, 5));
		return null;
	}
}
