/*
 * Drives three native extensions as an AIR host would, one after another: the GIF encoder, the
 * messaging-app sharer and the analytics uploader. start initializes each extension, creates its
 * context and hands it the shared activity. call looks a function up by key in the context's
 * function map, invokes it, prints the result, then prints and drains the context's status events,
 * so each call shows only the events raised since the last one. Before the messaging calls, the
 * package manager gets an installed package and a PNG file is written, so the share calls have an
 * app and an image to use.
 */
import static com.adobe.fre.FREObject.newObject;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;
import com.dataeye.cache.SdkHost;
import com.dataeye.flashair.DataEyeExtension;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.dorravik.GifEncoder;
import org.dorravik.GifEncoderExtension;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import so.cuo.platform.wechat.FunNames;
import so.cuo.platform.wechat.WeChatExtension;

/**
 * The host's part of an AIR app under Robolectric: starts each extension as the AIR runtime does,
 * calls its functions by their keys and prints each result and status event.
 */
@RunWith(RobolectricTestRunner.class)
public class AirAppExample {
	/**
	 * Built and taken through setup once per test instance; every context made by start gets this
	 * same activity, so the package installed on its package manager and the intents it starts are
	 * seen across calls.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void run() throws Exception {
		FREContext gif = start(new GifEncoderExtension());
		call(gif, "create");
		// The bytes create wrote so far into the encoder's static stream; the first six are
		// printed both as ASCII text and as numbers.
		byte[] bytes = GifEncoder.bos.toByteArray();
		System.out.println("GIF buffer: " + bytes.length + " bytes, begins "
				+ new String(bytes, 0, 6, StandardCharsets.US_ASCII) + " " + Arrays.toString(Arrays.copyOf(bytes, 6)));

		// The device's part: the messaging app is installed.
		PackageInfo app = new PackageInfo();
		app.packageName = "com.tencent.mm";
		app.versionCode = 150;
		shadowOf(activity.getPackageManager()).installPackage(app);
		File image = File.createTempFile("share", ".png");
		// A 64 by 64 solid green bitmap saved as PNG at full quality; the try-with-resources
		// closes the stream before the path is passed on, so sendImageMessage reads a complete
		// file.
		Bitmap bmp = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
		bmp.eraseColor(Color.GREEN);
		try (FileOutputStream out = new FileOutputStream(image)) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		FREContext wechat = start(new WeChatExtension());
		call(wechat, FunNames.registerApp, newObject("wx0123456789"));
		call(wechat, FunNames.isWXAppInstalled);
		// The trailing int is sent as the message's scene, the extra WeChatExtensionTest reads
		// with getIntExtra.
		call(wechat, FunNames.sendTextMessage, newObject("Hello from AIR"), newObject(0));
		call(wechat, FunNames.sendImageMessage, newObject(image.getPath()), newObject("A picture"), newObject(0));
		// Takes the next intent the activity started that has not yet been read, so this prints
		// what the share calls sent, or null if nothing went out.
		System.out.println("  started: " + shadowOf(activity).getNextStartedActivity());

		// The analytics extension, with the collection server stand-in on loopback (it prints what it took).
		SdkHost.start();
		FREContext analytics = start(new DataEyeExtension());
		// Replaces the shared activity with one granted the SDK's required permissions; without
		// them initConfig leaves the uploader uninitialized, as DataEyeUploaderTest checks.
		analytics.setActivity(SdkHost.activity(true));
		call(analytics, "initConfig", newObject("app1"), newObject("channel1"));
		call(analytics, "login", newObject("player1"));
		call(analytics, "onEvent", newObject("opened"));
		call(analytics, "onCharge", newObject("order1"), newObject("gems"), newObject(6.0), newObject("CNY"), newObject("card"));
		call(analytics, "onChargeSuccess", newObject("order1"));
		call(analytics, "levelBegin", newObject("level1"));
		call(analytics, "onPause");
		// Gives the upload that onPause sends in the background time to reach the server before
		// exit sends its own.
		Thread.sleep(1000);
		call(analytics, "onKillProcessOrExit");
	}

	/**
	 * Keeps the runtime's start-up order: initialize, then createContext with a null type, then
	 * the activity, all before any function is called.
	 */
	private FREContext start(FREExtension extension) {
		extension.initialize();
		FREContext context = extension.createContext(null);
		context.setActivity(activity);
		return context;
	}

	private static FREObject call(FREContext context, String key, FREObject... args) {
		// A key not in the map gives null here and the call throws NullPointerException, so a
		// misspelled key ends the run at once.
		FREObject result = context.getFunctions().get(key).call(context, args);
		System.out.println(key + " -> " + result);
		for (String[] event : context.statusEvents) {
			System.out.println("  status event: " + event[0] + " " + event[1]);
		}
		// Clearing after printing keeps the next call's printout to the events raised since this
		// one.
		context.statusEvents.clear();
		return result;
	}
}
