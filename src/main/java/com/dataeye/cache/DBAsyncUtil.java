/*
 * Runs database work one task at a time on a single lazily started HandlerThread. postTask and
 * postAction first reserve a slot in a shared pending counter and then post a task to the worker's
 * looper. A request is dropped silently when the counter is full. DBTask.run releases the slot
 * when a task finishes.
 */
package com.dataeye.cache;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.atomic.AtomicInteger;

public class DBAsyncUtil {
	private static HandlerThread workerThread = null;
	private static Handler workerHandler = null;
	/**
	 * Tasks admitted but not yet finished. isQueueFull increments it and DBTask.run decrements it
	 * in its finally block.
	 */
	static AtomicInteger pendingCount = new AtomicInteger(0);
	/**
	 * DB队列最大数
	 */
	private static int maxPending = 25;

	/**
	 * 获取并启动数据库工作线程
	 * 
	 * @return 工作线程，出错时为null
	 */
	public static synchronized HandlerThread getWorkerThread() {
		try {
			if (workerThread == null) {
				// 构造工作线程
				workerThread = new HandlerThread("DBAsyncUtil_handler");
			}
			if (workerThread != null && !workerThread.isAlive()) {
				// 启动工作线程
				workerThread.start();
			}
			return workerThread;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 在工作线程中执行的数据库的操作 1、避免并发执行 2、在工作线程中完成数据库的访问操作，减轻主线程的负担
	 * 
	 * @param task
	 *            DB操作完成后的回调
	 */
	public static void postTask(DBCallback task) {
		if (isQueueFull())
			return;

		// 通过handler把消息（Runnable）加入到消息队列中
		getWorkerHandler().post(new CallbackDBTask(task));
	}

	public static void postAction(String action, Object[] args) {
		if (isQueueFull())
			return;

		// 通过handler把消息（Runnable）加入到消息队列中
		getWorkerHandler().post(new ActionDBTask(action, args));
	}

	public static Handler getWorkerHandler() {
		if (workerHandler == null) {
			// getWorkerThread starts the thread before getLooper is read, so the handler is bound
			// to the worker's running looper.
			workerHandler = new Handler(getWorkerThread().getLooper());
		}

		return workerHandler;
	}

	/**
	 * 检查是否超出队列最大范围
	 * 
	 * @return
	 */
	private static synchronized boolean isQueueFull() {
		// Checking and incrementing under one lock stops two callers from both passing at 24
		// pending and reaching 26. With 25 pending, every further post is dropped.
		if (pendingCount.intValue() >= maxPending) {
			return true;
		}
		pendingCount.incrementAndGet();
		return false;
	}
}
