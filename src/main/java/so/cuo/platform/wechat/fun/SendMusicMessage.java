/*
 * Shares a music item with a thumbnail. doCall reads six arguments, and sendMusic builds a music
 * object and attaches a 100 by 100 thumbnail from a local file. It returns the sendReq result, or
 * false when the thumbnail cannot be decoded.
 */
package so.cuo.platform.wechat.fun;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.adobe.fre.FREObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXMusicObject;
import com.tencent.mm.sdk.platformtools.Util;

import so.cuo.platform.wechat.WeChatContext;

public class SendMusicMessage extends WeChatFun {

	@Override
	protected FREObject doCall(WeChatContext ctx, FREObject[] ps) {
		super.doCall(ctx, ps);

		String iconPath = getString(ps, 0);
		String musicURL = getString(ps, 1);
		String title = getString(ps, 2);
		String des = getString(ps, 3);
		int scene = getInt(ps, 4);
		String desURL = getString(ps, 5);

		boolean success = sendMusic(ctx.wxapi, musicURL, title, des, iconPath, scene, desURL);

		return fromBoolean(success);
	}

	private boolean sendMusic(IWXAPI api, String url, String title, String describe, String thumbUrl, int scene, String desURL) {

		// The URLs cross over: musicUrl gets desURL from index 5, while musicDataUrl gets musicURL
		// from index 1.
		WXMusicObject music = new WXMusicObject();
		music.musicUrl = desURL;
		music.musicDataUrl = url;
		WXMediaMessage msg = new WXMediaMessage(music);
		msg.title = title;
		msg.description = describe;

		Bitmap bmp = BitmapFactory.decodeFile(thumbUrl);
		boolean sendReq = false;

		// Without a decodable thumbnail nothing is sent, even when both URLs are set.
		if (null != bmp) {
			Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
			msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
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
