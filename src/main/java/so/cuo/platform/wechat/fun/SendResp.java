/*
 * Answers an incoming content request with a text message built from argument 0 and returns
 * sendResp's boolean result to AIR.
 */
package so.cuo.platform.wechat.fun;

import com.adobe.fre.FREObject;
import com.tencent.mm.sdk.openapi.GetMessageFromWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;

import so.cuo.platform.wechat.WeChatContext;

public class SendResp extends WeChatFun {

	@Override
	protected FREObject doCall(WeChatContext ctx, FREObject[] ps) {
		super.doCall(ctx, ps);

		// 以文字回应微信的内容请求
		WXTextObject textObj = new WXTextObject();
		textObj.text = getString(ps, 0);
		WXMediaMessage msg = new WXMediaMessage(textObj);
		// The description repeats the text, and no transaction is set on the response.
		msg.description = textObj.text;

		GetMessageFromWX.Resp resp = new GetMessageFromWX.Resp();
		resp.message = msg;
		return fromBoolean(ctx.wxapi.sendResp(resp));
	}

}
