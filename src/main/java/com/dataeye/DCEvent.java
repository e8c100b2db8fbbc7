/*
 * Builds CustomEvent objects stamped with the current second and routes them: immediate and
 * duration calls go to DataEyeUploader.saveEvent, onEventBeforeLogin to cacheEventDefault, and
 * begin/end pairs to cacheEvent and restoreEvent under a shared key. Unset fields stay null for
 * label and params, 1 for count and 0 for duration, so an event counts once unless onEventCount
 * supplies a count.
 */
package com.dataeye;

import com.dataeye.cache.DataEyeUploader;
import com.dataeye.cache.SdkUtils;
import com.dataeye.model.CustomEvent;

import java.util.Map;

public class DCEvent {
	public static void onEvent(String eventId) {
		// The cast selects the Map overload; a bare null would be ambiguous with onEvent(String,
		// String).
		onEvent(eventId, (Map<String, String>) null);
	}

	public static void onEvent(String eventId, String label) {
		DataEyeUploader.saveEvent(event(eventId, label, null, 1, 0));
	}

	public static void onEvent(String eventId, Map<String, String> map) {
		DataEyeUploader.saveEvent(event(eventId, null, map, 1, 0));
	}

	public static void onEventCount(String eventId, int count) {
		DataEyeUploader.saveEvent(event(eventId, null, null, count, 0));
	}

	public static void onEventDuration(String eventId, long duration) {
		// Same cast: it picks the Map overload over the String-label one.
		onEventDuration(eventId, (Map<String, String>) null, duration);
	}

	public static void onEventDuration(String eventId, String label, long duration) {
		DataEyeUploader.saveEvent(event(eventId, label, null, 1, duration));
	}

	public static void onEventDuration(String eventId, Map<String, String> map, long duration) {
		DataEyeUploader.saveEvent(event(eventId, null, map, 1, duration));
	}

	public static void onEventBeforeLogin(String eventId, Map<String, String> map, long duration) {
		DataEyeUploader.cacheEventDefault(event(eventId, null, map, 1, duration));
	}

	public static void onEventBegin(String eventId) {
		onEventBegin(eventId, null);
	}

	public static void onEventBegin(String eventId, Map<String, String> map) {
		// The flag in this key is empty, so it matches onEventEnd(eventId) or a flagged end whose
		// flag is also "".
		DataEyeUploader.cacheEvent(key(eventId, ""), event(eventId, null, map, 1, 0));
	}

	/** 结束时的事件带上开始到结束的时长和开始时的参数 */
	public static void onEventEnd(String eventId) {
		DataEyeUploader.restoreEvent(key(eventId, ""), event(eventId, null, null, 1, 0));
	}

	public static void onEventBegin(String eventId, Map<String, String> map, String flag) {
		DataEyeUploader.cacheEvent(key(eventId, flag), event(eventId, null, map, 1, 0));
	}

	public static void onEventEnd(String eventId, String flag) {
		DataEyeUploader.restoreEvent(key(eventId, flag), event(eventId, null, null, 1, 0));
	}

	private static String key(String eventId, String flag) {
		// Example: eventId "open" with flag "a" gives "DC_Event_open_a"; a null flag becomes the
		// text "null", a different key from "".
		return "DC_Event_" + eventId + "_" + flag;
	}

	private static CustomEvent event(String eventId, String label, Map<String, String> map, int count, long duration) {
		CustomEvent event = new CustomEvent();
		event.eventId = eventId;
		event.label = label;
		event.params = map;
		event.count = count;
		event.duration = duration;
		event.timestamp = SdkUtils.currentTimeSeconds();
		return event;
	}
}
