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
import android.graphics.Color;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class WeChatExtensionTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Activity activity;
	private FREContext context;

	@Before
	public void startExtension() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		FREExtension extension = new WeChatExtension();
		extension.initialize();
		context = extension.createContext(null);
		context.setActivity(activity);
	}

	private ShadowPackageManager installApp(int versionCode) {
		PackageInfo info = new PackageInfo();
		info.packageName = "com.tencent.mm";
		info.versionCode = versionCode;
		ShadowPackageManager packages = shadowOf(activity.getPackageManager());
		packages.installPackage(info);
		return packages;
	}

	private FREObject call(String key, Object... args) throws Exception {
		FREObject[] ps = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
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

	private String imageFile(String name) throws Exception {
		File file = folder.newFile(name);
		Bitmap bmp = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
		bmp.eraseColor(Color.BLUE);
		try (OutputStream out = new FileOutputStream(file)) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getPath();
	}

	@Test
	public void registerTakesAnAppIdAndRefusesAnEmptyOne() throws Exception {
		assertFalse(callBool(FunNames.registerApp, ""));
		assertTrue(callBool(FunNames.registerApp, "wx42"));
	}

	@Test
	public void queriesReportTheInstalledAppAndItsApiLevel() throws Exception {
		callBool(FunNames.registerApp, "wx42");
		assertFalse(callBool(FunNames.isWXAppInstalled));
		assertFalse(callBool(FunNames.isWXAppSupportApi));
		assertEquals(0, call(FunNames.getApiVersion).getAsInt());
		installApp(150);
		assertTrue(callBool(FunNames.isWXAppInstalled));
		assertTrue(callBool(FunNames.isWXAppSupportApi));
		assertEquals(150, call(FunNames.getApiVersion).getAsInt());
		assertEquals("market://details?id=com.tencent.mm", call(FunNames.getWXAppInstallUrl).getAsString());
	}

	@Test
	public void openStartsTheAppOnlyWhenItHasALauncher() throws Exception {
		callBool(FunNames.registerApp, "wx42");
		ShadowPackageManager packages = installApp(150);
		assertFalse(callBool(FunNames.openWXApp));
		ComponentName main = new ComponentName("com.tencent.mm", "com.tencent.mm.Main");
		packages.addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		packages.addIntentFilterForActivity(main, filter);
		assertTrue(callBool(FunNames.openWXApp));
		assertEquals(main, started().getComponent());
	}

	@Test
	public void handleOpenUrlDispatchesAResponseAndIgnoresOtherUrls() throws Exception {
		callBool(FunNames.registerApp, "wx42");
		assertFalse(callBool(FunNames.handleOpenURL, "wx42://platformId=wechat"));
		assertTrue(context.statusEvents.isEmpty());
		assertTrue(callBool(FunNames.handleOpenURL, "wx42://oauth?errCode=-2&transaction=t1"));
		assertArrayEquals(new String[] { "onResp", "-2" }, context.statusEvents.get(0));
	}

	@Test
	public void signInRequestAndResponseGoToTheApp() throws Exception {
		callBool(FunNames.registerApp, "wx42");
		installApp(150);
		assertFalse(callBool(FunNames.sendReq, "", "s1"));
		assertTrue(callBool(FunNames.sendReq, "snsapi_userinfo", "s1"));
		Intent auth = started();
		assertEquals("com.tencent.mm", auth.getPackage());
		assertEquals("wx42", auth.getStringExtra("appId"));
		assertTrue(auth.getStringExtra("kind").endsWith("SendAuth$Req"));
		assertEquals("snsapi_userinfo", auth.getStringExtra("scope"));
		assertEquals("s1", auth.getStringExtra("state"));

		assertTrue(callBool(FunNames.sendResp, "hello"));
		Intent resp = started();
		assertTrue(resp.getStringExtra("kind").endsWith("GetMessageFromWX$Resp"));
		assertEquals("hello", resp.getStringExtra("text"));
	}

	@Test
	public void textMessageNeedsTheAppAndText() throws Exception {
		callBool(FunNames.registerApp, "wx42");
		assertFalse(callBool(FunNames.sendTextMessage, "hi", 1));
		installApp(150);
		assertFalse(callBool(FunNames.sendTextMessage, "", 1));
		assertNull(started());
		assertTrue(callBool(FunNames.sendTextMessage, "hi", 1));
		Intent text = started();
		assertTrue(text.getStringExtra("kind").endsWith("SendMessageToWX$Req"));
		assertEquals("hi", text.getStringExtra("text"));
		assertEquals(1, text.getIntExtra("scene", -1));
		assertNotNull(text.getStringExtra("transaction"));
	}

	@Test
	public void sendersFromFilesCarryTheirMediaAndThumbnail() throws Exception {
		callBool(FunNames.registerApp, "wx42");
		installApp(150);
		String image = imageFile("a.png");

		assertTrue(callBool(FunNames.sendImageMessage, image, "pic", 0));
		Intent sent = started();
		assertEquals("pic", sent.getStringExtra("description"));
		assertNotNull(sent.getByteArrayExtra("imageData"));
		assertNotNull(sent.getByteArrayExtra("thumbData"));

		assertTrue(callBool(FunNames.sendLinkMessage, image, "http://a.test/page", "t", "d", 1));
		sent = started();
		assertEquals("http://a.test/page", sent.getStringExtra("webpageUrl"));
		assertEquals("d", sent.getStringExtra("description"));
		assertEquals(1, sent.getIntExtra("scene", -1));

		assertTrue(callBool(FunNames.sendEmotionMessage, image, "e", 0));
		assertEquals(image, started().getStringExtra("emojiPath"));

		assertTrue(callBool(FunNames.sendMusicMessage, image, "http://a.test/song.mp3", "t", "d", 0, "http://a.test/song"));
		sent = started();
		assertEquals("http://a.test/song.mp3", sent.getStringExtra("musicDataUrl"));
		assertEquals("http://a.test/song", sent.getStringExtra("musicUrl"));

		assertTrue(callBool(FunNames.sendVideoMessage, image, "http://a.test/v", "t", "d", 0));
		assertEquals("http://a.test/v", started().getStringExtra("videoUrl"));
	}

	@Test
	public void aFileThatCantBeDecodedSendsNothing() throws Exception {
		callBool(FunNames.registerApp, "wx42");
		installApp(150);
		String missing = new File(folder.getRoot(), "none.png").getPath();
		assertFalse(callBool(FunNames.sendImageMessage, missing, "pic", 0));
		assertFalse(callBool(FunNames.sendLinkMessage, missing, "http://a.test", "t", "d", 0));
		assertFalse(callBool(FunNames.sendEmotionMessage, missing, "e", 0));
		assertFalse(callBool(FunNames.sendMusicMessage, missing, "http://a.test/m", "t", "d", 0, "http://a.test"));
		assertFalse(callBool(FunNames.sendVideoMessage, missing, "http://a.test/v", "t", "d", 0));
		assertNull(started());
	}

	@Test
	public void webImageIsFetchedThenSentLater() throws Exception {
		callBool(FunNames.registerApp, "wx42");
		installApp(150);
		final byte[] png = java.nio.file.Files.readAllBytes(new File(imageFile("w.png")).toPath());
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/w.png", exchange -> {
			exchange.sendResponseHeaders(200, png.length);
			exchange.getResponseBody().write(png);
			exchange.close();
		});
		server.start();
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/w.png";
			assertFalse(callBool(FunNames.sendWebImageMessage, url, "web", 0));
			Intent sent = null;
			for (int i = 0; i < 100 && sent == null; i++) {
				Thread.sleep(50);
				sent = started();
			}
			assertEquals("web", sent.getStringExtra("title"));
			assertNotNull(sent.getByteArrayExtra("imageData"));
		} finally {
			server.stop(0);
		}
	}
}
