/*
 * Sends an auth request whose scope and state come from arguments 0 and 1, and returns sendReq's
 * boolean result to AIR; no transaction is set.
 */
package so.cuo.platform.wechat.fun;

import com.adobe.fre.FREObject;
import com.tencent.mm.sdk.openapi.SendAuth;

import so.cuo.platform.wechat.WeChatContext;

public class SendReq extends WeChatFun {

	@Override
	protected FREObject doCall(WeChatContext ctx, FREObject[] ps) {
		super.doCall(ctx, ps);

		// 登录授权请求
		SendAuth.Req req = new SendAuth.Req();
		req.scope = getString(ps, 0);
		req.state = getString(ps, 1);
		return fromBoolean(ctx.wxapi.sendReq(req));
	}

}
