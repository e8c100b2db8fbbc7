/*
 * Opens the SDK database at schema version 1 and, on first creation, builds every DBManager cache
 * table plus history with one shared id/account/data layout. Callers open through openDatabase and
 * release through closeDatabase.
 */
package com.dataeye.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DBHelper extends SQLiteOpenHelper {
	private int openCount;

	DBHelper(Context context) {
		super(context, "dataeye.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		for (String table : DBManager.cacheTables) {
			create(db, table);
		}
		create(db, DBManager.HISTORY);
	}

	private static void create(SQLiteDatabase db, String table) {
		// AUTOINCREMENT keeps ids rising after deletes, so ordering by id gives insertion order.
		db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, account TEXT, data TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** 每次取库都加一个引用，各处关库只放自己的那个：工作线程关库时别处仍可用 */
	@Override
	public synchronized SQLiteDatabase getWritableDatabase() {
		SQLiteDatabase db = super.getWritableDatabase();
		db.acquireReference();
		return db;
	}

	synchronized SQLiteDatabase openDatabase() {
		openCount++;
		return getWritableDatabase();
	}

	/** 每次openDatabase只关一次，多出的关闭不做事 */
	synchronized void closeDatabase(SQLiteDatabase db) {
		if (openCount > 0) {
			openCount--;
			db.close();
		}
	}
}
