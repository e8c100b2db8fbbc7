/*
 * Creates the WeChat API object for the app id in argument 0, stores it in ctx.wxapi for the other
 * functions to use, then registers it.
 */
package so.cuo.platform.wechat.fun;

import com.adobe.fre.FREObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import so.cuo.platform.wechat.WeChatContext;

public class RegisterApp extends WeChatFun {

	@Override
	protected FREObject doCall(WeChatContext ctx, FREObject[] ps) {
		super.doCall(ctx, ps);

		String appId = getString(ps, 0);
		// Each call replaces the stored object with a new one.
		ctx.wxapi = WXAPIFactory.createWXAPI(ctx.getActivity(), appId);
		return fromBoolean(ctx.wxapi.registerApp(appId));
	}

}
