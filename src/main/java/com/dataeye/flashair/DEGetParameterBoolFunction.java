/*
 * Reads argument 0 as a string and 1 as a boolean, passes them to
 * DCConfigParams.getParameterBoolean and wraps the result in an FREObject; if anything throws, the
 * trace is printed and AIR gets null.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.dataeye.DCConfigParams;

public class DEGetParameterBoolFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			return FREObject.newObject(DCConfigParams.getParameterBoolean(DEArgs.getString(args, 0), DEArgs.getBool(args, 1)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
