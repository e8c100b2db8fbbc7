package com.dataeye.cache;

/**
 * 上报耗时、结果、大小的统计，输出到日志
 */
class StatsReporter {
	static void report(String name, String action, boolean success, long millis, int bytes) {
		Logger.debug(name + " " + action + (success ? " ok " : " fail ") + millis + "ms " + bytes + "B");
	}
}
