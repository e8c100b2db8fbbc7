/*
 * Shares a sticker from a local file path through WeChat. doCall reads a path, a title and a scene
 * from the arguments. sendEmotion then builds the emoji message, a thumbnail and a request, and
 * reports whether sendReq accepted it.
 */
package so.cuo.platform.wechat.fun;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.adobe.fre.FREObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXEmojiObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.platformtools.Util;

import so.cuo.platform.wechat.WeChatContext;

public class SendEmotionMessage extends WeChatFun {

	@Override
	protected FREObject doCall(WeChatContext ctx, FREObject[] ps) {
		super.doCall(ctx, ps);

		String url = getString(ps, 0);
		String title = getString(ps, 1);
		int scene = getInt(ps, 2);


		// The title is passed as both title and description, so both fields carry the same text.
		boolean success = sendEmotion(ctx.wxapi, url, title, title, scene);

		return fromBoolean(success);
	}


	private boolean sendEmotion(IWXAPI api, String url, String title, String describe, int scene) {

		WXEmojiObject emojiObj = new WXEmojiObject();
		emojiObj.emojiPath = url;

		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = emojiObj;

		// The thumbnail is decoded from the same path. If the file cannot be decoded as an image,
		// decodeFile returns null, no request is sent and false comes back.
		Bitmap bmp = BitmapFactory.decodeFile(url);
		boolean sendReq = false;
		if (null != bmp) {
			Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
			msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
			msg.title = title;
			msg.description = describe;
			bmp.recycle();
			thumbBmp.recycle();

			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = String.valueOf(System.currentTimeMillis());
			req.message = msg;
			req.scene = scene;

			sendReq = api.sendReq(req);
		}

		return sendReq;
	}

}
