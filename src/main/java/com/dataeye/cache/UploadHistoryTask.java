/*
 * Database callback queued by uploadAsync: it uploads the current session with the saved active
 * flag and resends history rows only on success.
 */
package com.dataeye.cache;

import android.database.sqlite.SQLiteDatabase;

class UploadHistoryTask implements DBCallback {

	private final boolean isDeviceActive;

	UploadHistoryTask(boolean active) {
		isDeviceActive = active;
	}

	@Override
	public void execute(Object taskResult, SQLiteDatabase db) {
		boolean result = DataEyeUploader.uploadSession(AccountState.getAccountId(), db, isDeviceActive);
		if (result) {
			DataEyeUploader.uploadCachedHistory(db);
		}

	}

}
