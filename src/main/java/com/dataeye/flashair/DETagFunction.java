/*
 * Forwards an AIR call to DCAccount.tag using the first argument read as a string, then returns
 * null.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.dataeye.DCAccount;

public class DETagFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// Left null when the string read fails; the caught exceptions are only printed, so the tag
		// call still runs.
		String tag = null;
		try {
			tag = args[0].getAsString();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		DCAccount.tag(tag);
		return null;
	}

}
