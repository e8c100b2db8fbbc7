/*
 * Session values set together by the only constructor and written as UTF-8 JSON by serialize; the
 * class has no no-argument constructor.
 */
package com.dataeye.model;

import com.dataeye.util.JsonData;

public class SessionInfo {
	public int start;
	public int duration;
	public int level;
	public boolean firstLogin;

	public SessionInfo(int start, int duration, int level, boolean firstLogin) {
		this.start = start;
		this.duration = duration;
		this.level = level;
		this.firstLogin = firstLogin;
	}

	public byte[] serialize() {
		return JsonData.serialize(this);
	}
}
