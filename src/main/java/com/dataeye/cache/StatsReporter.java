/*
 * Formats one transfer result as a debug line, e.g. "events upload ok 120ms 512B".
 */
package com.dataeye.cache;

class StatsReporter {
	static void report(String name, String action, boolean success, long millis, int bytes) {
		Logger.debug(name + " " + action + (success ? " ok " : " fail ") + millis + "ms " + bytes + "B");
	}
}
