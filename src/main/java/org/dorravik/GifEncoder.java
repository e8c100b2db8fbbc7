/*
 * Static holder for one shared GIF encoder and its output byte buffer.
 */
package org.dorravik;

import com.bumptech.glide.gifencoder.AnimatedGifEncoder;

import java.io.ByteArrayOutputStream;

public class GifEncoder {
	static public AnimatedGifEncoder encoder;
	static public ByteArrayOutputStream bos;
}
