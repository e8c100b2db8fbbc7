/*
 * Returns ctx.wxapi.isWXAppSupportAPI() as an AIR boolean, relying on the API object set by
 * RegisterApp.
 */
package so.cuo.platform.wechat.fun;

import com.adobe.fre.FREObject;

import so.cuo.platform.wechat.WeChatContext;

public class IsWXAppSupportApi extends WeChatFun {

	@Override
	protected FREObject doCall(WeChatContext ctx, FREObject[] ps) {
		super.doCall(ctx, ps);
		return fromBoolean(ctx.wxapi.isWXAppSupportAPI());
	}

}
