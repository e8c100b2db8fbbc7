/*
 * Bridges one AIR call to the native analytics agent by reading the first argument as a string and
 * passing it to DCAgent.setVersion, then returning null to ActionScript.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.dataeye.DCAgent;

public class DESetVersionFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// Stays null if reading the argument throws one of the caught exceptions, and that null is
		// still passed on below.
		String version = null;
		try {
			version = args[0].getAsString();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		DCAgent.setVersion(version);
		return null;
	}
}
