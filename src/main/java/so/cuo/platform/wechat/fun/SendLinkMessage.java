/*
 * Shares a web page link with a thumbnail. doCall reads the thumbnail path, target URL, title,
 * description and scene at indexes 0 to 4. sendLink takes them in a different order and sends only
 * when the thumbnail file decodes.
 */
package so.cuo.platform.wechat.fun;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.adobe.fre.FREObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.mm.sdk.platformtools.Util;

import so.cuo.platform.wechat.WeChatContext;

public class SendLinkMessage extends WeChatFun {

	@Override
	protected FREObject doCall(WeChatContext ctx, FREObject[] ps) {
		super.doCall(ctx, ps);

		String thumbPath = getString(ps, 0);
		String targetURL = getString(ps, 1);
		String title = getString(ps, 2);
		String des = getString(ps, 3);
		int scene = getInt(ps, 4);


		// The argument order differs from the indexes read above: the URL comes first and the
		// thumbnail path fifth.
		boolean success = sendLink(ctx.wxapi, targetURL, title, des, thumbPath, scene);

		return fromBoolean(success);
	}

	private boolean sendLink(IWXAPI api, String url, String title, String describe, String thumbUrl, int scene) {

		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		msg.description = describe;

		Bitmap bmp = BitmapFactory.decodeFile(thumbUrl);
		boolean sendReq = false;

		if (null != bmp) {
			// The decoded image is squeezed to 100 by 100 and encoded. Both bitmaps are recycled
			// only after the encoded bytes are stored in thumbData.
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
