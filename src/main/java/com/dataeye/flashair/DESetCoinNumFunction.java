/*
 * Calls DCCoin.setCoinNum with argument 0 as a double and argument 1 as a string, and returns null
 * to AIR.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.dataeye.DCCoin;

public class DESetCoinNumFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		DCCoin.setCoinNum(DEArgs.getDouble(args, 0), DEArgs.getString(args, 1));
		return null;
	}
}
