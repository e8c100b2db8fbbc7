/*
 * Receives a DB task's result along with the SQLiteDatabase handle.
 */
package com.dataeye.cache;

import android.database.sqlite.SQLiteDatabase;

interface DBCallback {
	void execute(Object taskResult, SQLiteDatabase db);
}
