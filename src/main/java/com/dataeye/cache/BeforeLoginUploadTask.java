/*
 * Database callback that uploads pre-login records and resends cached history rows on the same
 * database only if that upload succeeded.
 */
package com.dataeye.cache;

import android.database.sqlite.SQLiteDatabase;

class BeforeLoginUploadTask implements DBCallback {

	@Override
	public void execute(Object taskResult, SQLiteDatabase db) {
		boolean result = DataEyeUploader.uploadBeforeLogin(db);
		if (result) {
			DataEyeUploader.uploadCachedHistory(db);
		}

	}

}
