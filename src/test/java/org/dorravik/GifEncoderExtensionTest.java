package org.dorravik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GifEncoderExtensionTest {
	@Test
	public void createStartsALoopingGifWith200msFramesAndAFreshBufferEachTime() {
		FREExtension extension = new GifEncoderExtension();
		extension.initialize();
		FREContext context = extension.createContext(null);
		FREFunction create = context.getFunctions().get("create");

		assertNull(create.call(context, new FREObject[0]));
		ByteArrayOutputStream first = GifEncoder.bos;
		assertEquals("GIF89a", text(first));

		Bitmap frame = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		frame.eraseColor(Color.RED);
		assertTrue(GifEncoder.encoder.addFrame(frame));
		assertTrue(GifEncoder.encoder.finish());
		String gif = text(first);
		assertTrue(gif.contains("NETSCAPE2.0\u0003\u0001\u0000\u0000"));
		assertTrue(Pattern.compile("\u0021\u00f9\u0004.\u0014\u0000", Pattern.DOTALL).matcher(gif).find());

		create.call(context, new FREObject[0]);
		assertNotSame(first, GifEncoder.bos);
		assertEquals("GIF89a", text(GifEncoder.bos));
	}

	private static String text(ByteArrayOutputStream bytes) {
		return new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
	}
}
