/*
 * Mirrors DCLevels with the ID under "task"; begin also stores the DCTaskType constant's name
 * under "taskType", so a null type throws NullPointerException before anything is saved.
 */
package com.dataeye;

import com.dataeye.cache.DataEyeUploader;
import com.dataeye.model.LevelRecord;

public class DCTask {
	public static void begin(String taskName, DCTaskType type) {
		DataEyeUploader.saveLevelRecord(new LevelRecord("taskBegin", "task", taskName, "taskType", type.name()));
	}

	public static void complete(String taskName) {
		DataEyeUploader.saveLevelRecord(new LevelRecord("taskComplete", "task", taskName));
	}

	public static void fail(String taskName, String failedCause) {
		DataEyeUploader.saveLevelRecord(new LevelRecord("taskFail", "task", taskName, "cause", failedCause));
	}
}
