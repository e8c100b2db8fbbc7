/*
 * Record holding a type, name/value pairs and a seconds timestamp set at construction, serialized
 * through JsonData.
 */
package com.dataeye.model;

import java.util.HashMap;
import java.util.Map;

import com.dataeye.cache.SdkUtils;
import com.dataeye.util.JsonData;

/**
 * 一种记录及调用给出的字段，带时间戳
 */
public class EventRecord {
	public String type;
	public Map<String, Object> fields = new HashMap<String, Object>();
	public int timestamp = SdkUtils.currentTimeSeconds();

	/** fields依次为名字和值 */
	public EventRecord(String type, Object... fields) {
		this.type = type;
		// An odd trailing name is dropped, so ("a",1,"b") stores only a=1; a repeated name keeps
		// the later value.
		for (int i = 0; i + 1 < fields.length; i += 2) {
			this.fields.put((String) fields[i], fields[i + 1]);
		}
	}

	public byte[] serialize() {
		return JsonData.serialize(this);
	}
}
