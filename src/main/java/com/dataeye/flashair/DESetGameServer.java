/*
 * Reads argument 0 as a string via DEArgs, passes it to DCAccount.setGameServer and returns null.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.dataeye.DCAccount;

public class DESetGameServer implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		DCAccount.setGameServer(DEArgs.getString(args, 0));
		return null;
	}
}
