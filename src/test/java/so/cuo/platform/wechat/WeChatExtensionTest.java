/*
 * Tests the messaging-app extension against Robolectric's package manager and activity: functions
 * are called by FunNames key, and what they send is read back from the intents the activity
 * started. Before each test the context is created without calling initialize, given the activity,
 * and registered as wx42 once an empty id has been refused. installApp makes the app present with
 * version 150; until then the queries report it absent and the senders return false. call wraps
 * only Integer and String arguments.
 */
package so.cuo.platform.wechat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeChatExtensionTest {
	/**
	 * One activity per test instance; intents the extension starts queue on its shadow, and
	 * started pops the next one or gives null.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private FREContext context;

	@Before
	public void startExtension() throws Exception {
		context = new WeChatExtension().createContext(null);
		context.setActivity(activity);
		// An empty app id must be refused; the accepted wx42 then appears in sent intents and as
		// the scheme handleOpenURL accepts.
		assertFalse(callBool(FunNames.registerApp, ""));
		assertTrue(callBool(FunNames.registerApp, "wx42"));
	}

	private void installApp() {
		PackageInfo info = new PackageInfo();
		info.packageName = "com.tencent.mm";
		info.versionCode = 150;
		shadowOf(activity.getPackageManager()).installPackage(info);
	}

	private FREObject call(String key, Object... args) throws Exception {
		FREObject[] ps = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			// Integers go through newObject(int); anything else is cast to String, so other types
			// throw ClassCastException.
			ps[i] = args[i] instanceof Integer ? FREObject.newObject((Integer) args[i]) : FREObject.newObject((String) args[i]);
		}
		return context.getFunctions().get(key).call(context, ps);
	}

	private boolean callBool(String key, Object... args) throws Exception {
		return call(key, args).getAsBool();
	}

	private Intent started() {
		return shadowOf(activity).getNextStartedActivity();
	}

	private static byte[] png() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG bytes of a blank 300 by 200 bitmap, used both as a file to share and as an HTTP
		// response body.
		Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	@Test
	public void queriesReportTheInstalledApp() throws Exception {
		// With no package installed, both queries are false and the API version is 0.
		assertFalse(callBool(FunNames.isWXAppInstalled));
		assertFalse(callBool(FunNames.isWXAppSupportApi));
		assertEquals(0, call(FunNames.getApiVersion).getAsInt());
		installApp();
		assertTrue(callBool(FunNames.isWXAppInstalled));
		assertTrue(callBool(FunNames.isWXAppSupportApi));
		// The installed package's version code comes back as the API version.
		assertEquals(150, call(FunNames.getApiVersion).getAsInt());
		assertEquals("market://details?id=com.tencent.mm", call(FunNames.getWXAppInstallUrl).getAsString());
	}

	@Test
	public void openStartsTheAppOnlyWhenItHasALauncher() throws Exception {
		installApp();
		// Installed but with no launcher activity, openWXApp gives false; once an activity with a
		// MAIN and LAUNCHER filter is added, it starts that component.
		assertFalse(callBool(FunNames.openWXApp));
		ComponentName main = new ComponentName("com.tencent.mm", "com.tencent.mm.Main");
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(main);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(main, filter);
		assertTrue(callBool(FunNames.openWXApp));
		assertEquals(main, started().getComponent());
	}

	@Test
	public void handleOpenUrlDispatchesAResponseAndIgnoresOtherUrls() throws Exception {
		// The platformId URL must give false and dispatch nothing, since the count below is one
		// after the oauth URL, whose errCode -2 becomes the onResp event's level.
		assertFalse(callBool(FunNames.handleOpenURL, "wx42://platformId=wechat"));
		assertTrue(callBool(FunNames.handleOpenURL, "wx42://oauth?errCode=-2"));
		assertEquals(1, context.statusEvents.size());
		assertArrayEquals(new String[] { "onResp", "-2" }, context.statusEvents.get(0));
	}

	@Test
	public void signInRequestResponseAndTextNeedTheAppAndTheirContent() throws Exception {
		// Before install, even valid text is refused; after it, an empty scope or empty text is
		// refused too, and none of the three starts an activity.
		assertFalse(callBool(FunNames.sendTextMessage, "hi", 1));
		installApp();
		assertFalse(callBool(FunNames.sendReq, "", "s1"));
		assertFalse(callBool(FunNames.sendTextMessage, "", 1));
		assertNull(started());

		assertTrue(callBool(FunNames.sendReq, "snsapi_userinfo", "s1"));
		Intent sent = started();
		// A request goes out as an intent addressed to the app's package, with the request class
		// name in kind and each field as a string extra.
		assertEquals("com.tencent.mm", sent.getPackage());
		assertEquals("wx42", sent.getStringExtra("appId"));
		assertTrue(sent.getStringExtra("kind").endsWith("SendAuth$Req"));
		assertEquals("snsapi_userinfo", sent.getStringExtra("scope"));
		assertEquals("s1", sent.getStringExtra("state"));

		assertTrue(callBool(FunNames.sendResp, "hello"));
		sent = started();
		assertTrue(sent.getStringExtra("kind").endsWith("GetMessageFromWX$Resp"));
		assertEquals("hello", sent.getStringExtra("text"));

		assertTrue(callBool(FunNames.sendTextMessage, "hi", 1));
		sent = started();
		assertTrue(sent.getStringExtra("kind").endsWith("SendMessageToWX$Req"));
		assertEquals("hi", sent.getStringExtra("text"));
		assertEquals(1, sent.getIntExtra("scene", -1));
		// Each message request must carry a transaction id.
		assertNotNull(sent.getStringExtra("transaction"));
	}

	@Test
	public void sendersFromFilesCarryTheirMediaAndThumbnailOrSendNothing() throws Exception {
		installApp();
		// createTempFile leaves the file empty, so every sender must fail on a path that exists
		// but holds no image, and start nothing.
		String missing = File.createTempFile("none", ".png").getPath();
		assertFalse(callBool(FunNames.sendImageMessage, missing, "pic", 0));
		assertFalse(callBool(FunNames.sendLinkMessage, missing, "http://a.test", "t", "d", 0));
		assertFalse(callBool(FunNames.sendEmotionMessage, missing, "e", 0));
		assertFalse(callBool(FunNames.sendMusicMessage, missing, "http://a.test/m", "t", "d", 0, "http://a.test"));
		assertFalse(callBool(FunNames.sendVideoMessage, missing, "http://a.test/v", "t", "d", 0));
		assertNull(started());

		File file = File.createTempFile("image", ".png");
		Files.write(file.toPath(), png());
		String image = file.getPath();
		assertTrue(callBool(FunNames.sendImageMessage, image, "pic", 0));
		Intent sent = started();
		assertEquals("pic", sent.getStringExtra("description"));
		// With real PNG bytes the image sender attaches both the image and a thumbnail.
		assertNotNull(sent.getByteArrayExtra("imageData"));
		assertNotNull(sent.getByteArrayExtra("thumbData"));
		assertTrue(callBool(FunNames.sendLinkMessage, image, "http://a.test/page", "t", "d", 1));
		assertEquals("http://a.test/page", started().getStringExtra("webpageUrl"));
		assertTrue(callBool(FunNames.sendEmotionMessage, image, "e", 0));
		// The emotion sender passes the file path itself, not its bytes.
		assertEquals(image, started().getStringExtra("emojiPath"));
		assertTrue(callBool(FunNames.sendMusicMessage, image, "http://a.test/song.mp3", "t", "d", 0, "http://a.test/song"));
		sent = started();
		assertEquals("http://a.test/song.mp3", sent.getStringExtra("musicDataUrl"));
		assertEquals("http://a.test/song", sent.getStringExtra("musicUrl"));
		assertTrue(callBool(FunNames.sendVideoMessage, image, "http://a.test/v", "t", "d", 0));
		assertEquals("http://a.test/v", started().getStringExtra("videoUrl"));
	}

	@Test
	public void webImageIsFetchedThenSentLater() throws Exception {
		installApp();
		byte[] png = png();
		// Binding loopback at port 0 takes a free port, so the image is fetched without any
		// outside network.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/w.png", exchange -> {
			exchange.sendResponseHeaders(200, png.length);
			exchange.getResponseBody().write(png);
			exchange.close();
		});
		server.start();
		try {
			// The call returns false at once; the image is fetched in the background and the
			// intent is sent once the fetch ends.
			assertFalse(callBool(FunNames.sendWebImageMessage, "http://127.0.0.1:" + server.getAddress().getPort() + "/w.png", "web", 0));
			Intent sent = null;
			// Polls up to 200 times at 25 ms, about 5 s; if no intent comes, sent stays null and
			// the asserts below fail.
			for (int i = 0; i < 200 && sent == null; i++) {
				Thread.sleep(25);
				sent = started();
			}
			assertEquals("web", sent.getStringExtra("title"));
			assertNotNull(sent.getByteArrayExtra("imageData"));
		} finally {
			// Stops the server even when an assertion fails, freeing its port.
			server.stop(0);
		}
	}
}
