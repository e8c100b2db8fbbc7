/*
 * start registers one connectivity receiver on the application context; receiver doubles as the
 * guard, so later calls return early. Each broadcast not flagged as no connectivity calls
 * DataEyeUploader.uploadOnNetworkChange.
 */
package com.dataeye.cache;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * 网络连上时补传历史数据
 */
class StateMonitor {
	static BroadcastReceiver receiver;

	static synchronized void start(Context context) {
		if (receiver != null) {
			return;
		}
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// A broadcast lacking the extra reads as false and also triggers the upload.
				if (!intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
					DataEyeUploader.uploadOnNetworkChange(context);
				}
			}
		};
		context.getApplicationContext().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}
}
