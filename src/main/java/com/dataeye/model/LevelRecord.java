/*
 * Behaves the same as EventRecord, which builds its fields, timestamp and serialized form.
 */
package com.dataeye.model;

public class LevelRecord extends EventRecord {
	public LevelRecord(String type, Object... fields) {
		super(type, fields);
	}
}
