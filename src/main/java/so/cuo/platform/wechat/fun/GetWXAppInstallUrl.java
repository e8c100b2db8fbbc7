/*
 * Returns a fixed app-store URI as an AIR string without touching ctx.wxapi, so it can be called
 * before RegisterApp.
 */
package so.cuo.platform.wechat.fun;

import com.adobe.fre.FREObject;

import so.cuo.platform.wechat.WeChatContext;

public class GetWXAppInstallUrl extends WeChatFun {

	@Override
	protected FREObject doCall(WeChatContext ctx, FREObject[] ps) {
		super.doCall(ctx, ps);
		// 应用商店中微信的地址
		return fromString("market://details?id=com.tencent.mm");
	}

}
