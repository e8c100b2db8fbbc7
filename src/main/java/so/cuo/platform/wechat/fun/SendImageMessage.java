/*
 * Shares an image read from a local file. doCall takes a path, a title and a scene. sendImage
 * decodes the file once and uses it for both the image payload and a 150 by 150 thumbnail, then
 * sends the request.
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

import so.cuo.platform.wechat.WeChatContext;

/**
 * 分享一张图片到微信
 */
public class SendImageMessage extends WeChatFun {

	@Override
	protected FREObject doCall(WeChatContext ctx, FREObject[] ps) {
		super.doCall(ctx, ps);

		String imagePath = getString(ps, 0);
		String title = getString(ps, 1);
		int scene = getInt(ps, 2);

		// The title fills both the title and the description.
		boolean success = sendImage(ctx.wxapi, imagePath, title, title , scene);

		return fromBoolean(success);
	}

	private boolean sendImage(IWXAPI api, String url, String title, String describe, int scene) {
		Bitmap bmp = BitmapFactory.decodeFile(url);

		WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = new WXImageObject(bmp);
		msg.title = title;
		msg.description = describe;

		boolean sendReq = false;

		if (null != bmp) {
			// Scaling ignores the aspect ratio. A 600 by 300 image becomes a 150 by 150 thumbnail:
			// its width shrinks by 4 but its height only by 2.
			Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
			msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
			bmp.recycle();
			thumbBmp.recycle();

			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// The transaction is the current time in milliseconds as a string, so two sends in the
			// same millisecond share it.
			req.transaction = String.valueOf(System.currentTimeMillis());
			req.message = msg;
			req.scene = scene;

			sendReq = api.sendReq(req);
		}

		return sendReq;
	}

}
