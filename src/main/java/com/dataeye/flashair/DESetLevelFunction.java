/*
 * Reads argument 0 as an int via DEArgs, passes it to DCAccount.setLevel and returns null.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.dataeye.DCAccount;

public class DESetLevelFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		DCAccount.setLevel(DEArgs.getInt(args, 0));
		return null;
	}
}
