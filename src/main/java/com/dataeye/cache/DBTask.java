/*
 * Base for database jobs run on the DB worker thread. run opens a writable database, calls
 * runTask, and hands its result with the open database to the optional callback. The finally block
 * always releases one DBAsyncUtil pending slot and closes the cursor and the database, even when
 * no helper exists or the task throws.
 */
package com.dataeye.cache;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

abstract class DBTask implements Runnable {
	public DBCallback callback = null;
	protected SQLiteDatabase database;
	protected Cursor cursor;

	public abstract Object runTask(SQLiteDatabase db);

	/** 释放 database*/
	public void closeResources(SQLiteDatabase db, Cursor cursor) {
		if (cursor != null) {
			cursor.close();
		}
		if (db != null) {
			db.close();
		}

	}

	@Override
	public void run() {
		try {
			DBHelper dbHelper = DBManager.getHelper();
			if(dbHelper == null)
				return;
			
			this.database = dbHelper.getWritableDatabase();
			if (this.callback != null) {
				// The callback runs before the finally block closes the database, so it may use db
				// only inside execute.
				this.callback.execute(runTask(this.database), this.database);
			} else {
				runTask(this.database);
			}
		} catch (Throwable ex) {
			ex.printStackTrace();
		} finally {
			// This runs even on the early return for a null helper, so the slot reserved in
			// DBAsyncUtil.isQueueFull is always given back.
			DBAsyncUtil.pendingCount.decrementAndGet();
			closeResources(this.database, this.cursor);
		}
	}
}
