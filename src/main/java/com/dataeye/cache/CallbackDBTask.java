/*
 * DBTask that only carries a DBCallback; its runTask touches no table and returns null.
 */
package com.dataeye.cache;

import android.database.sqlite.SQLiteDatabase;

class CallbackDBTask extends DBTask {
	CallbackDBTask(DBCallback callback) {
		this.callback = callback;
	}

	@Override
	public Object runTask(SQLiteDatabase db) {
		return null;
	}
}
