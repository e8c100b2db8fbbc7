/*
 * Passes argument 0, read as a string, to DCAccount.login and returns null to AIR.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.dataeye.DCAccount;

public class DELoginFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		DCAccount.login(DEArgs.getString(args, 0));
		return null;
	}
}
