/*
 * Checks the analytics SDK's cache-and-upload path: records made through its static APIs are
 * saved, then sent to the collection server as one JSON entry when the process reports exit. Each
 * test begins with SdkHost.start, which clears the server's upload list and the SDK's statics, so
 * upload indexes count from 0 in every test. init waits for upload 0, the one initConfig sends, so
 * each later index belongs to one of the test's own exits.
 */
package com.dataeye.cache;

import static java.util.Collections.singletonMap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dataeye.DCAccount;
import com.dataeye.DCAgent;
import com.dataeye.DCEvent;
import com.dataeye.DCLevels;
import com.dataeye.DCVirtualCurrency;

import collection.CollectionServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataEyeUploaderTest {
	private CollectionServer server;

	@Before
	public void freshProcess() throws Exception {
		server = SdkHost.start();
	}

	/** Starts the SDK and waits for the device's upload before login. */
	private static void init() throws Exception {
		DCAgent.initConfig(SdkHost.activity(true), "app1", "ch1");
		SdkHost.upload(0);
	}

	@Test
	public void initIsRefusedWithoutThePermissionsAndDoneWithThem() throws Exception {
		// An activity without the required permissions must leave initialized false, and the later
		// init on the same state shows that the refusal does not block a start.
		DataEyeUploader.init(SdkHost.activity(false), "app1", "ch1");
		assertFalse(DataEyeUploader.initialized);
		init();
		assertTrue(DataEyeUploader.initialized);
		// Index 0 is the entry initConfig sends, carrying the app id passed to it.
		assertEquals("app1", SdkHost.upload(0).getString("appId"));
	}

	@Test
	public void savedRecordsGoOutInOneEntryAndTheCacheEmpties() throws Exception {
		init();
		DCAccount.login("u1");
		// Recorded after login but through the before-login API; it is expected under events,
		// while onEvent's goes under customEvents.
		DCEvent.onEventBeforeLogin("early", null, 3);
		DCEvent.onEvent("click", "buttonA");
		DCLevels.begin("L1");
		DCAccount.tag("vip");
		DCVirtualCurrency.paymentSuccess("o1", "gem", 6.0, "CNY", "card");
		// One exit sends everything recorded since init; records keep call order, so the level
		// begin comes before the tag.
		DCAgent.onKillProcessOrExit();
		JSONObject entry = SdkHost.upload(1);
		assertEquals("u1", entry.getString("accountId"));
		assertEquals(1, entry.getJSONArray("sessions").length());
		assertEquals("early", entry.getJSONArray("events").getJSONObject(0).getString("eventId"));
		assertEquals("buttonA", entry.getJSONArray("customEvents").getJSONObject(0).getString("label"));
		JSONArray records = entry.getJSONArray("records");
		assertEquals(2, records.length());
		assertEquals("levelBegin", records.getJSONObject(0).getString("type"));
		assertEquals("vip", records.getJSONObject(1).getJSONObject("fields").getString("tag"));
		assertEquals("o1", entry.getJSONArray("payments").getJSONObject(0).getString("orderId"));

		// A second exit with nothing new must send an entry lacking all four lists, which shows
		// the first send emptied the cache instead of leaving records to be sent twice.
		DCAgent.onKillProcessOrExit();
		JSONObject next = SdkHost.upload(2);
		assertFalse(next.has("events") || next.has("customEvents") || next.has("records") || next.has("payments"));
	}

	@Test
	public void aFailedUploadLandsInHistoryAndGoesOutWithTheNext() throws Exception {
		init();
		String working = DataEyeUploader.uploadUrl;
		// Points uploads at a path the server does not take, so this exit's send fails; the
		// working address is restored right after.
		DataEyeUploader.uploadUrl = server.address() + "/dc/missing";
		DCEvent.onEvent("retry");
		DCAgent.onKillProcessOrExit();
		DataEyeUploader.uploadUrl = working;
		// Only init's upload was taken; the failed send adds nothing.
		assertEquals(1, server.uploads.size());
		// The next exit yields two entries: index 1 without the custom event, then index 2
		// carrying it, so the failed batch goes out again as its own entry after the new one.
		DCAgent.onKillProcessOrExit();
		assertFalse(SdkHost.upload(1).has("customEvents"));
		assertEquals("retry", SdkHost.upload(2).getJSONArray("customEvents").getJSONObject(0).getString("eventId"));
	}

	@Test
	public void aBegunEventEndedLaterCarriesItsDurationAndParams() throws Exception {
		init();
		// Only this begin, ended with no flag after a 1.1 s wait, should make an event: ending a
		// name never begun adds nothing, and the flagged pair uses different flags, f1 and f2, so
		// neither closes.
		DCEvent.onEventBegin("fight", singletonMap("boss", "b1"));
		DCEvent.onEventEnd("neverBegun");
		DCEvent.onEventBegin("fight", singletonMap("boss", "b2"), "f1");
		DCEvent.onEventEnd("fight", "f2");
		Thread.sleep(1100);
		DCEvent.onEventEnd("fight");
		DCAgent.onKillProcessOrExit();
		JSONArray events = SdkHost.upload(1).getJSONArray("customEvents");
		assertEquals(1, events.length());
		JSONObject fight = events.getJSONObject(0);
		assertEquals("b1", fight.getJSONObject("params").getString("boss"));
		assertTrue(fight.getLong("duration") >= 1);
		// Duration must equal endTime minus startTime in whole units, so after 1.1 s it is at
		// least 1.
		assertEquals(fight.getLong("duration"), fight.getInt("endTime") - fight.getInt("startTime"));
	}

	@Test
	public void aCachedChargeIsSavedOnceOnSuccessAndAnUnknownOrderGivesFalse() throws Exception {
		init();
		DCVirtualCurrency.onCharge("o7", "gem", 6.0, "CNY", "card");
		// A charge waits in the cache until its order succeeds: an unknown order gives false, the
		// first success for o7 gives true, and a repeat gives false because the cached charge was
		// already taken.
		assertFalse(DCVirtualCurrency.onChargeSuccess("o8"));
		assertTrue(DCVirtualCurrency.onChargeSuccess("o7"));
		assertFalse(DCVirtualCurrency.onChargeSuccess("o7"));
		DCAgent.onKillProcessOrExit();
		JSONArray payments = SdkHost.upload(1).getJSONArray("payments");
		// Only one payment goes out, carrying onCharge's item as iapId.
		assertEquals(1, payments.length());
		assertEquals("gem", payments.getJSONObject(0).getString("iapId"));
	}

}
