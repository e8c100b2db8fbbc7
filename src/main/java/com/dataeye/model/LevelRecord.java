package com.dataeye.model;

/**
 * 关卡、任务记录
 */
public class LevelRecord extends EventRecord {
	public LevelRecord(String type, Object... fields) {
		super(type, fields);
	}
}
