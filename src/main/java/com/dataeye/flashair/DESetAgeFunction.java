/*
 * Reads argument 0 as an int via DEArgs, passes it to DCAccount.setAge and returns null.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.dataeye.DCAccount;

public class DESetAgeFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		DCAccount.setAge(DEArgs.getInt(args, 0));
		return null;
	}
}
