/*
 * Records level stages as LevelRecords for DataEyeUploader.saveLevelRecord, with the ID under
 * "level" and the type "levelBegin", "levelComplete" or "levelFail"; only fail adds a "cause".
 */
package com.dataeye;

import com.dataeye.cache.DataEyeUploader;
import com.dataeye.model.LevelRecord;

public class DCLevels {
	public static void begin(String levelId) {
		DataEyeUploader.saveLevelRecord(new LevelRecord("levelBegin", "level", levelId));
	}

	public static void complete(String levelId) {
		DataEyeUploader.saveLevelRecord(new LevelRecord("levelComplete", "level", levelId));
	}

	public static void fail(String levelId, String failedCause) {
		DataEyeUploader.saveLevelRecord(new LevelRecord("levelFail", "level", levelId, "cause", failedCause));
	}
}
