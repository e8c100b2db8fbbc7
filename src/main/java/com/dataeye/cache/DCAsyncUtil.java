/*
 * Saves named values asynchronously on one lazily started HandlerThread. saveAsync decodes the
 * string to bytes with Codec and posts an AsyncSaveTask, which encodes the bytes again and saves
 * them through SdkUtils. One looper serves every post, so saves run one at a time in the order
 * they were posted.
 */
package com.dataeye.cache;

import android.os.Handler;
import android.os.HandlerThread;

import com.dataeye.util.Codec;

/**
 * 异步持久化工具类
 * 
 */
public class DCAsyncUtil {
	private static HandlerThread workerThread = null;
	private static Handler workerHandler = null;

	public static synchronized HandlerThread getWorkerThread() {
		try {
			if (workerThread == null) {
				// 构造工作线程
				workerThread = new HandlerThread("DCAsyncUtil_handler");
			}
			// start is called only on a thread that is not alive. An exception here is swallowed
			// and the method returns null.
			if (workerThread != null && !workerThread.isAlive()) {
				// 启动工作线程
				workerThread.start();
			}
			return workerThread;
		} catch (Exception e) {

		}
		return null;
	}

	public static void saveAsync(String name, String value) {
		postBytes(name, Codec.decode(value));
	}

	private static void postBytes(String name, byte[] array) {
		getWorkerHandler().post(new AsyncSaveTask(name, array));
	}

	public static Handler getWorkerHandler() {
		if (workerHandler == null) {
			workerHandler = new Handler(getWorkerThread().getLooper());
		}
		return workerHandler;
	}
}
