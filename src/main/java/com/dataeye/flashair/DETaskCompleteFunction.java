/*
 * Marks a named task complete by reading the first argument as a string and passing it to
 * DCTask.complete; returns null.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.dataeye.DCTask;

public class DETaskCompleteFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// Null if the read throws one of the caught exceptions; complete is still called with it.
		String taskName = null;
		try {
			taskName = args[0].getAsString();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		
		DCTask.complete(taskName);
		return null;
	}

}
