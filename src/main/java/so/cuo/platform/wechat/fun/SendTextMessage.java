/*
 * Sends argument 0 as a text message to the scene given by argument 1 and returns sendReq's
 * boolean result to AIR.
 */
package so.cuo.platform.wechat.fun;

import com.adobe.fre.FREObject;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;

import so.cuo.platform.wechat.WeChatContext;

public class SendTextMessage extends WeChatFun {

	@Override
	protected FREObject doCall(WeChatContext ctx, FREObject[] ps) {
		super.doCall(ctx, ps);

		String text = getString(ps, 0);
		// If argument 1 is missing or not an int, getInt yields 0.
		int scene = getInt(ps, 1);

		WXTextObject textObj = new WXTextObject();
		textObj.text = text;
		WXMediaMessage msg = new WXMediaMessage(textObj);
		msg.description = text;

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The transaction is the current epoch milliseconds as text, so 1234567 becomes "1234567";
		// two sends in the same millisecond share it.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		req.scene = scene;

		return fromBoolean(ctx.wxapi.sendReq(req));
	}

}
