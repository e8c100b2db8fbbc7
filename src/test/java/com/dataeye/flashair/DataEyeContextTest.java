/*
 * Exercises the AIR-facing analytics extension by calling its functions by key, as the runtime
 * would, and reading what reaches the collection server. Before each test the SDK host is reset, a
 * context gets a permission-granted activity, and initConfig is called, whose upload is index 0.
 * call wraps plain Java values into FREObjects; exit calls onKillProcessOrExit and waits for the
 * upload at the count taken just before, so it returns that exit's entry whatever came earlier.
 */
package com.dataeye.flashair;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;
import com.dataeye.cache.DataEyeUploader;
import com.dataeye.cache.SdkHost;

import collection.CollectionServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DataEyeContextTest {
	private CollectionServer server;
	private FREContext context;

	@Before
	public void initConfig() throws Exception {
		server = SdkHost.start();
		FREExtension extension = new DataEyeExtension();
		extension.initialize();
		context = extension.createContext(null);
		context.setActivity(SdkHost.activity(true));
		call("initConfig", "app1", "ch1");
		assertTrue(DataEyeUploader.initialized);
		assertEquals("ch1", SdkHost.upload(0).getString("channelId"));
	}

	private FREObject call(String key, Object... args) throws Exception {
		FREObject[] ps = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			Object arg = args[i];
			// Picks the FREObject factory by the argument's runtime type; anything not Integer,
			// Double or Boolean is cast to String, so a Long throws ClassCastException. The
			// literal decides the type: 6.0 boxes to Double, 5 to Integer.
			ps[i] = arg instanceof Integer ? FREObject.newObject((Integer) arg)
					: arg instanceof Double ? FREObject.newObject((Double) arg)
							: arg instanceof Boolean ? FREObject.newObject((Boolean) arg) : FREObject.newObject((String) arg);
		}
		return context.getFunctions().get(key).call(context, ps);
	}

	private JSONObject exit() throws Exception {
		// Counting uploads before the call makes the awaited index the one this exit sends, even
		// when onPause uploads came in first.
		int before = server.uploads.size();
		call("onKillProcessOrExit");
		return SdkHost.upload(before);
	}

	private static String types(JSONArray records) throws Exception {
		StringBuilder types = new StringBuilder();
		for (int i = 0; i < records.length(); i++) {
			types.append(records.getJSONObject(i).getString("type")).append(' ');
		}
		// Joins the record types with single spaces and trims the last, giving "tag unTag" for two
		// records.
		return types.toString().trim();
	}

	@Test
	public void resumeAndPauseUploadInTheBackground() throws Exception {
		call("onResume");
		call("onPause");
		// Index 1 is the upload onPause sends in the background after init's at 0; exit then sends
		// one holding sessions too.
		assertTrue(SdkHost.upload(1).has("sessions"));
		assertTrue(exit().has("sessions"));
	}

	@Test
	public void settingsTakeEffect() throws Exception {
		call("setDebugMode", true);
		call("setVersion", "9.9");
		call("setReportMode", 2);
		call("onPause");
		call("onKillProcessOrExit");
		// With report mode 2, pause and exit send nothing before login, so the count stays at
		// init's one.
		assertEquals(1, server.uploads.size());
		// Debug mode should make the SDK log at DEBUG under its tag; ShadowLog keeps those logs
		// for the test to read.
		assertTrue(ShadowLog.getLogsForTag("DataEye").stream().anyMatch(log -> log.type == Log.DEBUG));
		call("login", "u1");
		JSONObject entry = exit();
		assertEquals("9.9", entry.getString("appVersion"));
		// After login, exit's entry carries the version set earlier and the report mode, named
		// AFTER_LOGIN, in extras.
		assertEquals("AFTER_LOGIN", entry.getJSONObject("extras").getString("REPORTMODE"));
	}

	@Test
	public void accountFieldsGoOutAndLogoutEndsTheAccount() throws Exception {
		call("login", "u1");
		call("setAccountType", 2);
		call("setLevel", 5);
		call("setAge", 30);
		call("setGender", 1);
		call("setGameServer", "s1");
		call("reportError", "boom", "stack");
		JSONObject entry = exit();
		// Joins six fields into one string so one assert shows them all; level is read from the
		// first session, not from the entry.
		assertEquals("u1 2 30 1 s1 5", entry.getString("accountId") + " " + entry.getInt("accountType") + " " + entry.getInt("age") + " "
				+ entry.getInt("gender") + " " + entry.getString("gameServer") + " " + entry.getJSONArray("sessions").getJSONObject(0).getInt("level"));
		// reportError is expected as a custom event whose params hold the second argument under
		// error.
		assertEquals("stack", entry.getJSONArray("customEvents").getJSONObject(0).getJSONObject("params").getString("error"));
		call("logout");
		assertFalse(exit().getString("accountId").equals("u1"));
	}

	@Test
	public void recordFunctionsSaveTheirRecords() throws Exception {
		call("levelBegin", "L1");
		call("levelComplete", "L1");
		call("levelFail", "L2", "timeout");
		call("taskBegin", "t1", 2);
		call("taskComplete", "t1");
		call("taskFail", "t2", "quit");
		call("tag", "vip");
		call("unTag", "vip");
		call("setCoinNum", 100.0, "gold");
		call("lostCoin", "shop", "gold", 10.0, 90.0);
		call("gainCoin", "quest", "gold", 5.0, 95.0);
		call("play", "room1", "gold", 20.0, 75.0);
		call("lost", "room1", "gold", 20.0, 55.0);
		call("gain", "room1", "gold", 40.0, 95.0);
		call("itemBuy", "sword", "weapon", 1, 50.0, "gold", "shop");
		call("itemGet", "shield", "armor", 2, "quest");
		call("itemUse", "potion", "drug", 3, "fight");
		JSONArray records = exit().getJSONArray("records");
		// Each call maps to one record type in call order; the currency calls become coin types
		// and play, lost and gain become cards types.
		assertEquals("levelBegin levelComplete levelFail taskBegin taskComplete taskFail tag unTag coinNum coinLost coinGain"
				+ " cardsPlay cardsLost cardsGain itemBuy itemGet itemUse", types(records));
		// taskBegin with 2 gives MAIN_LINE; the mistyped-argument test below gets OTHER.
		assertEquals("MAIN_LINE", records.getJSONObject(3).getJSONObject("fields").getString("taskType"));
		// Record 14 is itemBuy; its 50.0 price is stored as virtualCurrency.
		assertEquals(50.0, records.getJSONObject(14).getJSONObject("fields").getDouble("virtualCurrency"), 0);
	}

	@Test
	public void chargeFunctionsSavePayments() throws Exception {
		call("onCharge", "o1", "gem", 6.0, "CNY", "card");
		call("onChargeSuccess", "o1");
		call("onChargeOnlySuccess", 3.0, "CNY", "card");
		call("paymentSuccess", "o2", "gem", 12.0, "CNY", "card");
		JSONArray payments = exit().getJSONArray("payments");
		// onChargeSuccess turns the cached o1 charge into the first payment, onChargeOnlySuccess
		// adds the second with amount 3.0, and paymentSuccess the third.
		assertEquals(3, payments.length());
		assertEquals("o1 3.0 o2", payments.getJSONObject(0).getString("orderId") + " " + payments.getJSONObject(1).getDouble("amount") + " "
				+ payments.getJSONObject(2).getString("orderId"));
	}

	@Test
	public void eventFunctionsSaveTheirEvents() throws Exception {
		// Map arguments go in as JSON text; the before-login event goes to events, all others to
		// customEvents.
		call("onEventBeforeLogin", "e0", "{\"k\":\"v\"}", 4);
		call("onEvent", "e1");
		call("onEventLabel", "e2", "l2");
		call("onEventMap", "e3", "{\"k\":3}");
		call("onEventCount", "e4", 7);
		call("onEventDuration", "e5", 10);
		call("onEventDurationLabel", "e6", "l6", 11);
		call("onEventDurationMap", "e7", "{\"k\":\"v7\"}", 12);
		call("onEventBegin", "e8");
		call("onEventEnd", "e8");
		call("onEventBeginMap", "e9", "{\"k\":\"v9\"}");
		call("onEventEnd", "e9");
		call("onEventBeginFlag", "e10", "{}", "f");
		call("onEventEndFlag", "e10", "f");
		JSONObject entry = exit();
		assertEquals("v", entry.getJSONArray("events").getJSONObject(0).getJSONObject("params").getString("k"));
		JSONArray events = entry.getJSONArray("customEvents");
		// Ten custom events: seven single calls plus three begin and end pairs, each pair making
		// one.
		assertEquals(10, events.length());
		assertEquals("l2", events.getJSONObject(1).getString("label"));
		assertEquals("3", events.getJSONObject(2).getJSONObject("params").getString("k"));
		assertEquals(7, events.getJSONObject(3).getInt("count"));
		// Index 6 is e7, the duration-map call, whose 12 is kept as duration.
		assertEquals(12, events.getJSONObject(6).getInt("duration"));
		assertEquals("v9", events.getJSONObject(8).getJSONObject("params").getString("k"));
	}

	@Test
	public void updateFetchesTheParamsAndDispatchesItsEvent() throws Exception {
		call("update");
		// update fetches in the background, so this polls up to 200 times at 25 ms (about 5 s) for
		// its status event.
		for (int i = 0; i < 200 && context.statusEvents.isEmpty(); i++) {
			Thread.sleep(25);
		}
		assertArrayEquals(new String[] { "updateConfigSuccess", "Success" }, context.statusEvents.get(0));
		// Values come from the params file SdkHost.start gave the server; a missing key gives back
		// the supplied default.
		assertEquals("n1", call("getParameterString", "name", "d").getAsString());
		assertEquals(3, call("getParameterLong", "lives", 0).getAsInt());
		assertTrue(call("getParameterBoolean", "pvp", false).getAsBool());
		assertEquals("d", call("getParameterString", "missing", "d").getAsString());
	}

	@Test
	public void aMissingOrMistypedArgumentIsPrintedAndTheCallGoesOn() throws Exception {
		// A mistyped int, bad JSON and a missing argument don't stop the calls: taskBegin falls
		// back to OTHER, onEventMap still saves e1 without params, and the bare onEvent saves an
		// event with no eventId.
		call("taskBegin", "t1", "notAnInt");
		call("onEventMap", "e1", "not json");
		call("onEvent");
		JSONObject entry = exit();
		assertEquals("OTHER", entry.getJSONArray("records").getJSONObject(0).getJSONObject("fields").getString("taskType"));
		JSONArray events = entry.getJSONArray("customEvents");
		assertEquals("e1", events.getJSONObject(0).getString("eventId"));
		assertFalse(events.getJSONObject(0).has("params"));
		assertFalse(events.getJSONObject(1).has("eventId"));
	}
}
