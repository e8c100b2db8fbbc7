/*
 * Maps each record kind to a table: save methods serialize a model, decode its bytes as UTF-8 and
 * post an (account, text) pair through DBAsyncUtil.postAction, while load methods read every row
 * of a table back as JSON, in id order, on a database the caller supplies. History rows come back
 * with their ids so a caller can delete entries one by one. refresh lets a caller wait for queued
 * writes before reading.
 */
package com.dataeye.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.dataeye.model.CustomEvent;
import com.dataeye.model.EventRecord;
import com.dataeye.model.LevelRecord;
import com.dataeye.model.PaymentRecord;
import com.dataeye.model.UploadEntry;
import com.dataeye.util.JsonData;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 缓存表与历史表的读写；写入在DB工作线程中执行
 */
class DBManager {
	/**
	 * DBHelper.onCreate makes one table per entry here, and only when the database file is first
	 * created.
	 */
	static final String[] cacheTables = { "events", "custom_events", "records", "level_records", "payments" };
	static final String HISTORY = "history";
	private static final DBManager instance = new DBManager();
	static DBHelper helper;

	static synchronized void init(Context context) {
		if (helper == null) {
			// synchronized with the null check means later calls reuse the first helper; the
			// application context avoids pinning an activity.
			helper = new DBHelper(context.getApplicationContext());
		}
	}

	static DBManager getInstance() {
		return instance;
	}

	static DBHelper getHelper() {
		return helper;
	}

	/** 等工作线程上已排队的写入完成；在工作线程上调用时立即返回 */
	static void refresh() throws InterruptedException {
		// Posting to the worker from the worker and then waiting would stall it until the timeout,
		// so it returns at once.
		if (Looper.myLooper() == DBAsyncUtil.getWorkerThread().getLooper()) {
			return;
		}
		CountDownLatch done = new CountDownLatch(1);
		// The handler runs posts in order, so countDown fires only after writes queued before it.
		DBAsyncUtil.getWorkerHandler().post(done::countDown);
		// After five seconds the caller goes on even if earlier writes are still pending.
		done.await(5, TimeUnit.SECONDS);
	}

	void saveRecord(String account, EventRecord record) {
		save("records", account, record.serialize());
	}

	void saveEvent(String account, CustomEvent event) {
		save("custom_events", account, event.serialize());
	}

	void saveLevelRecord(String account, LevelRecord record) {
		save("level_records", account, record.serialize());
	}

	void savePayment(String account, PaymentRecord payment) {
		save("payments", account, payment.serialize());
	}

	void cacheEvent(String account, CustomEvent event) {
		save("events", account, event.serialize());
	}

	private static void save(String table, String account, byte[] data) {
		// Stored as text, so serialize() must produce UTF-8 JSON for load to parse it back.
		DBAsyncUtil.postAction(table, new Object[] { account, new String(data, StandardCharsets.UTF_8) });
	}

	static void insert(SQLiteDatabase db, String table, String account, String data) {
		ContentValues values = new ContentValues();
		values.put("account", account);
		values.put("data", data);
		db.insert(table, null, values);
	}

	ArrayList<JSONObject> loadEvents(String account, SQLiteDatabase db) throws JSONException {
		return load(db, "events");
	}

	ArrayList<JSONObject> loadSessionRecords(String account, SQLiteDatabase db) throws JSONException {
		return load(db, "records");
	}

	ArrayList<JSONObject> loadCustomEvents(String account, SQLiteDatabase db) throws JSONException {
		return load(db, "custom_events");
	}

	ArrayList<JSONObject> loadLevelRecords(SQLiteDatabase db) throws JSONException {
		return load(db, "level_records");
	}

	ArrayList<JSONObject> loadPayments(SQLiteDatabase db) throws JSONException {
		return load(db, "payments");
	}

	private static ArrayList<JSONObject> load(SQLiteDatabase db, String table) throws JSONException {
		ArrayList<JSONObject> rows = new ArrayList<JSONObject>();
		// A row whose data is not valid JSON throws JSONException, and the rows read so far are
		// not returned.
		try (Cursor cursor = db.query(table, new String[] { "data" }, null, null, null, null, "id")) {
			while (cursor.moveToNext()) {
				rows.add(new JSONObject(cursor.getString(0)));
			}
		}
		return rows;
	}

	Map<Integer, UploadEntry> loadHistoryEntries(SQLiteDatabase db) {
		// LinkedHashMap keeps the query's id order, keyed by row id for deleteHistoryEntry.
		Map<Integer, UploadEntry> entries = new LinkedHashMap<Integer, UploadEntry>();
		try (Cursor cursor = db.query(HISTORY, new String[] { "id", "data" }, null, null, null, null, "id")) {
			while (cursor.moveToNext()) {
				UploadEntry entry = new UploadEntry();
				entry.deserialize(new JsonData(cursor.getString(1).getBytes(StandardCharsets.UTF_8)));
				entries.put(cursor.getInt(0), entry);
			}
		}
		return entries;
	}

	void saveHistoryEntry(UploadEntry entry, SQLiteDatabase db) {
		insert(db, HISTORY, entry.accountId, new String(entry.serialize(), StandardCharsets.UTF_8));
	}

	void deleteHistoryEntry(SQLiteDatabase db, int id) {
		db.delete(HISTORY, "id = ?", new String[] { String.valueOf(id) });
	}

	void clearCache(SQLiteDatabase db, String[] tables) {
		for (String table : tables) {
			db.delete(table, null, null);
		}
	}
}
