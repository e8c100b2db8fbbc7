/*
 * Sets up the shared GIF encoder for an AIR call: it makes a new byte buffer and encoder, starts
 * the encoder writing into that buffer, and applies fixed settings.
 */
package org.dorravik;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.bumptech.glide.gifencoder.AnimatedGifEncoder;

import java.io.ByteArrayOutputStream;

public class Gifencoder_create implements FREFunction {
 @Override
 public FREObject call(FREContext context, FREObject[] args) { 	
  
   // Replaces any earlier buffer and encoder, so a second create call discards previous frames.
   Log.i("air.extension", "[FaceDetector2.findFace()]"); 	GifEncoder.bos=new ByteArrayOutputStream();
   GifEncoder.encoder=new AnimatedGifEncoder();
   GifEncoder.encoder.start(GifEncoder.bos);
   // Repeat 0 makes the GIF loop forever, and 200 is the per-frame delay in milliseconds.
   GifEncoder.encoder.setRepeat(0);
   GifEncoder.encoder.setDelay(200);
   GifEncoder.encoder.setQuality(10);
	return null;
	
 }
}
