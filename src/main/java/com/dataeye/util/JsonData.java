/*
 * Converts model objects to UTF-8 JSON and back by reflection over their public instance fields.
 * serialize walks a model recursively through toJson. A JsonData built from bytes holds one parsed
 * JSON object, and fill copies its values into a model's fields by name, recursing into nested
 * models. Failures surface as unchecked exceptions: IllegalArgumentException for unparsable input,
 * IllegalStateException for reflection or JSON errors.
 */
package com.dataeye.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * UTF-8 JSON数据；模型的公有字段按名字读写
 */
public class JsonData {
	private final JSONObject json;

	public JsonData(byte[] data) {
		try {
			// The input must decode to a JSON object; an array or malformed text raises
			// JSONException, which is rethrown unchecked.
			json = new JSONObject(new String(data, StandardCharsets.UTF_8));
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	private JsonData(JSONObject json) {
		this.json = json;
	}

	/** 模型的公有字段（数字、文本、Map、List及嵌套模型）序列化为UTF-8 JSON */
	public static byte[] serialize(Object model) {
		return toJson(model).toString().getBytes(StandardCharsets.UTF_8);
	}

	private static Object toJson(Object value) {
		if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean
				|| value instanceof JSONObject) {
			return value;
		}
		if (value instanceof Map) {
			return new JSONObject((Map<?, ?>) value);
		}
		if (value instanceof Collection) {
			JSONArray array = new JSONArray();
			for (Object item : (Collection<?>) value) {
				array.put(toJson(item));
			}
			return array;
		}
		// Any other value is treated as a model: each public non-static field, inherited ones
		// included, becomes a key. A null field value makes put drop the key, so fill later skips
		// that field, and a NaN or infinite double makes put throw.
		JSONObject object = new JSONObject();
		try {
			for (Field field : value.getClass().getFields()) {
				if (!Modifier.isStatic(field.getModifiers())) {
					object.put(field.getName(), toJson(field.get(value)));
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return object;
	}

	/** 把JSON中同名的值读回模型的公有字段 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void fill(Object model) {
		try {
			for (Field field : model.getClass().getFields()) {
				String name = field.getName();
				Class<?> type = field.getType();
				if (Modifier.isStatic(field.getModifiers()) || !json.has(name)) {
					continue;
				}
				if (type == int.class) {
					field.setInt(model, json.optInt(name));
				} else if (type == long.class) {
					field.setLong(model, json.optLong(name));
				} else if (type == double.class) {
					field.setDouble(model, json.optDouble(name));
				} else if (type == boolean.class) {
					field.setBoolean(model, json.optBoolean(name));
				} else if (type == String.class) {
					field.set(model, json.optString(name));
				} else if (Map.class.isAssignableFrom(type)) {
					// Map and List fields receive the raw JSON values, so a nested object stays a
					// JSONObject rather than becoming a model.
					JSONObject object = json.optJSONObject(name);
					Map map = new HashMap();
					for (Iterator<String> keys = object.keys(); keys.hasNext();) {
						String key = keys.next();
						map.put(key, object.opt(key));
					}
					field.set(model, map);
				} else if (List.class.isAssignableFrom(type)) {
					JSONArray array = json.optJSONArray(name);
					List list = new ArrayList();
					for (int i = 0; i < array.length(); i++) {
						list.add(array.opt(i));
					}
					field.set(model, list);
				} else {
					// Any other field type is built with its no-argument constructor and filled
					// recursively from the nested object.
					Object nested = type.getDeclaredConstructor().newInstance();
					new JsonData(json.optJSONObject(name)).fill(nested);
					field.set(model, nested);
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
