/*
 * Gives each test a new-process view of the analytics SDK while one collection server serves all
 * tests. start creates the server once, with a JSON params file, and points the dataeye.server
 * system property at its address; every call then empties the upload list. upload polls until the
 * server has taken an upload at a given index and parses it.
 */
package com.dataeye.cache;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import collection.CollectionServer;

import org.json.JSONObject;
import org.robolectric.Robolectric;

/** One collection server with the setting pointed at it; the SDK's statics as a new process has them. */
public class SdkHost {
	public static CollectionServer server;

	public static CollectionServer start() throws Exception {
		if (server == null) {
			Path params = Files.createTempFile("config-params", ".json");
			Files.writeString(params, "{\"name\":\"n1\",\"lives\":3,\"pvp\":true}");
			server = new CollectionServer(0, params);
			System.setProperty("dataeye.server", server.address());
		}
		server.uploads.clear();
		// Clears each static the SDK keeps, so the next initConfig runs as in a new process; the
		// database helper is closed before it is dropped.
		DataEyeUploader.initialized = false;
		DataEyeUploader.reportMode = 1;
		Field appContext = DataEyeUploader.class.getDeclaredField("appContext");
		appContext.setAccessible(true);
		appContext.set(null, null);
		if (DBManager.helper != null) {
			DBManager.helper.close();
		}
		DBManager.helper = null;
		StateMonitor.receiver = null;
		AppConfig.appVersion = null;
		return server;
	}

	public static Activity activity(boolean permissionsGranted) {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		if (permissionsGranted) {
			shadowOf(activity.getApplication()).grantPermissions(DataEyeUploader.requiredPermissions);
		}
		return activity;
	}

	/** The upload at that index, once the server took it. */
	public static JSONObject upload(int index) throws Exception {
		// Polls every 25 ms, up to 400 times (about 10 s); if the upload never arrives, the get
		// below fails.
		for (int i = 0; i < 400 && server.uploads.size() <= index; i++) {
			Thread.sleep(25);
		}
		return new JSONObject(server.uploads.get(index));
	}
}
