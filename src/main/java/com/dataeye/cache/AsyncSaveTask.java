/*
 * Runnable that encodes a byte array with Codec and saves the result under its key through
 * SdkUtils on the thread that runs it.
 */
package com.dataeye.cache;

import com.dataeye.util.Codec;

class AsyncSaveTask implements Runnable {
	private final String key;
	private final byte[] data;

	AsyncSaveTask(String key, byte[] data) {
		this.key = key;
		this.data = data;
	}

	@Override
	public void run() {
		SdkUtils.saveData(this.key, Codec.encode(data));
	}

}
