/*
 * Shares an image fetched over the network. doCall reads a URL, a title and a scene. sendImage
 * starts a new thread that downloads and decodes the image, builds a 150 by 150 thumbnail and
 * sends the request, while the calling thread returns straight away with false.
 */
package so.cuo.platform.wechat.fun;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.adobe.fre.FREObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.platformtools.Util;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import so.cuo.platform.wechat.WeChatContext;

/**
 * 分享一张图片到微信
 */
public class SendWebImageMessage extends WeChatFun {

	@Override
	protected FREObject doCall(WeChatContext ctx, FREObject[] ps) {
		super.doCall(ctx, ps);

		String url = getString(ps, 0);
		String title = getString(ps, 1);

		int scene = getInt(ps, 2);



		boolean success = sendImage(ctx.wxapi, url, title, title, scene);

		return fromBoolean(success);
	}

	private boolean sendImage(final IWXAPI api, final String url, final String title, final String describe, final int scene) {

		// The work moves off the calling thread because opening a URL stream blocks. The
		// parameters are final so the anonymous thread can capture them.
		new Thread(){
			@Override
			public void run() {
				WXMediaMessage msg = new WXMediaMessage();

				msg.title = title;
				msg.description = describe;


				// Try-with-resources closes the stream whether decoding succeeds or throws.
				try (InputStream in = new URL(url).openStream()) {
					Bitmap bmp = BitmapFactory.decodeStream(in);

					msg.mediaObject = new WXImageObject(bmp);

					if (null != bmp) {
						Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
						msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
						bmp.recycle();
						thumbBmp.recycle();

						SendMessageToWX.Req req = new SendMessageToWX.Req();
						req.transaction = String.valueOf(System.currentTimeMillis());
						req.message = msg;
						req.scene = scene;

						api.sendReq(req);
					}


				} catch (MalformedURLException e) {
					// Failures are only printed, and nothing reports them back to the caller.
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		}.start();


		return false;
	}

}
