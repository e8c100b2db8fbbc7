/*
 * Calls DCItem.consume with arguments 0 and 1 as strings, 2 as an int and 3 as a string, all read
 * via DEArgs, and returns null.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.dataeye.DCItem;

public class DEItemUseFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		DCItem.consume(
				DEArgs.getString(args, 0),
				DEArgs.getString(args, 1),
				DEArgs.getInt(args, 2),
				DEArgs.getString(args, 3));
		return null;
	}
}
