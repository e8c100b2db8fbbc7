/*
 * Starts a named task in the analytics library from an AIR call: the first argument is the task
 * name and the second is an int type id, which is converted to a DCTaskType before DCTask.begin.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.dataeye.DCTask;
import com.dataeye.DCTaskType;

public class DETaskBeginFunction implements FREFunction{

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		String taskName = null;
		// Defaults to 0 if either read fails, and 0 is then converted by typeId2Type like any
		// other id.
		int typeId = 0;
		try {
			taskName = args[0].getAsString();
			typeId = args[1].getAsInt();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		
		// Runs even after a failed read, so begin may get a null name or the type for id 0.
		DCTaskType type = DCTaskType.typeId2Type(typeId);
		DCTask.begin(taskName, type);
		return null;
	}

}
