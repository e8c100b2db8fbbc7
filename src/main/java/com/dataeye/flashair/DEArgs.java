package com.dataeye.flashair;

import com.adobe.fre.FREObject;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads one argument of an AIR call; a missing or mistyped one is printed and read as null, 0 or false.
 */
class DEArgs {
	private interface Reader<T> {
		T read(FREObject arg) throws Exception;
	}

	private static <T> T read(FREObject[] args, int index, Reader<T> reader, T otherwise) {
		try {
			// An index past the end of args throws and is caught, so a short call also returns the
			// fallback.
			return reader.read(args[index]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return otherwise;
	}

	static String getString(FREObject[] args, int index) {
		return read(args, index, FREObject::getAsString, null);
	}

	static int getInt(FREObject[] args, int index) {
		// 0 is also a valid argument, so a caller can't tell it apart from a failed read.
		return read(args, index, FREObject::getAsInt, 0);
	}

	static double getDouble(FREObject[] args, int index) {
		return read(args, index, FREObject::getAsDouble, 0.0);
	}

	static boolean getBool(FREObject[] args, int index) {
		return read(args, index, FREObject::getAsBool, false);
	}

	/** A map arrives as JSON text (JSON.stringify on the AIR side). */
	static Map<String, String> getMap(FREObject[] args, int index) {
		// A single bad entry discards the whole map, and the result is null.
		return read(args, index, arg -> {
			JSONObject json = new JSONObject(arg.getAsString());
			Map<String, String> map = new HashMap<String, String>();
			for (Iterator<String> keys = json.keys(); keys.hasNext();) {
				String key = keys.next();
				map.put(key, json.getString(key));
			}
			return map;
		}, null);
	}
}
