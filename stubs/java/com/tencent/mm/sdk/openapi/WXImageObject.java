// Stand-in for the messaging app's SDK (served by no registry): called members only.
package com.tencent.mm.sdk.openapi;

import android.graphics.Bitmap;

import com.tencent.mm.sdk.platformtools.Util;

public class WXImageObject implements WXMediaMessage.IMediaObject {
	public byte[] imageData;

	/** Takes the image as PNG bytes at once: the callers recycle the bitmap after. */
	public WXImageObject(Bitmap bmp) {
		imageData = bmp == null ? null : Util.bmpToByteArray(bmp, false);
	}
}
