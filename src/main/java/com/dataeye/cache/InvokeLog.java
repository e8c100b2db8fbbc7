/*
 * Element 1 of a new Throwable's stack trace is record's caller, so each line is the second count,
 * a space and class.method; nothing removes lines.
 */
package com.dataeye.cache;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录SDK接口的调用，每次一行：时间和调用者
 */
class InvokeLog {
	private static final List<String> lines = new ArrayList<String>();

	static synchronized void record() {
		StackTraceElement caller = new Throwable().getStackTrace()[1];
		lines.add(SdkUtils.currentTimeSeconds() + " " + caller.getClassName() + "." + caller.getMethodName());
	}

	static synchronized String getLog() {
		return TextUtils.join("\n", lines);
	}
}
