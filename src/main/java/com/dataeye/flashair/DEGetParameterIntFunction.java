/*
 * Reads argument 0 as a string and 1 as an int, passes them to DCConfigParams.getParameterInt and
 * wraps the result in an FREObject; if anything throws, the trace is printed and AIR gets null.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.dataeye.DCConfigParams;

public class DEGetParameterIntFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			return FREObject.newObject(DCConfigParams.getParameterInt(DEArgs.getString(args, 0), DEArgs.getInt(args, 1)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
