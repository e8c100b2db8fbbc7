package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.dataeye.DCConfigParams;

public class DEGetParameterStringFunction implements FREFunction {
	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		try {
			return FREObject.newObject(DCConfigParams.getParameterString(DEArgs.getString(arg1, 0), DEArgs.getString(arg1, 1)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
