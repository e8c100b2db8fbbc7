/*
 * Forwards an AIR call to DCCoin.gain with arguments 0 and 1 read as strings and 2 and 3 as
 * doubles via DEArgs, and returns null.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.dataeye.DCCoin;

public class DEGainCoinFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		DCCoin.gain(
				DEArgs.getString(args, 0),
				DEArgs.getString(args, 1),
				DEArgs.getDouble(args, 2),
				DEArgs.getDouble(args, 3));
		return null;
	}
}
