/*
 * Records a task failure from an AIR call, reading the task name and the failure cause as the
 * first two string arguments and passing both to DCTask.fail.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.dataeye.DCTask;

public class DETaskFailFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		String taskName = null;
		String failedCause = null;
		// Both reads share one try block, so if the name read throws, the cause is never read and
		// both stay null.
		try {
			taskName = args[0].getAsString();
			failedCause = args[1].getAsString();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		
		DCTask.fail(taskName, failedCause);
		return null;
	}

}
