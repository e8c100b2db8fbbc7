/*
 * args must hold the account and data strings at 0 and 1, as DBManager.save builds them; other
 * types throw ClassCastException.
 */
package com.dataeye.cache;

import android.database.sqlite.SQLiteDatabase;

/**
 * 把一行（account, data）写入名为action的表
 */
class ActionDBTask extends DBTask {
	private final String action;
	private final Object[] args;

	ActionDBTask(String action, Object[] args) {
		this.action = action;
		this.args = args;
	}

	@Override
	public Object runTask(SQLiteDatabase db) {
		DBManager.insert(db, action, (String) args[0], (String) args[1]);
		return null;
	}
}
