/*
 * Wraps the URL string from argument 0 in an ACTION_VIEW intent, hands it to
 * ctx.wxapi.handleIntent and returns whether it was handled.
 */
package so.cuo.platform.wechat.fun;

import android.content.Intent;
import android.net.Uri;

import com.adobe.fre.FREObject;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import so.cuo.platform.wechat.WeChatContext;

public class HandleOpenURL extends WeChatFun {

	@Override
	protected FREObject doCall(WeChatContext ctx, FREObject[] ps) {
		super.doCall(ctx, ps);

		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(ps, 0)));
		// 微信的请求和回应都以状态事件交给AIR端
		boolean handled = ctx.wxapi.handleIntent(intent, new IWXAPIEventHandler() {
			@Override
			public void onReq(BaseReq req) {
				// A request arrives as status code "onReq" with its transaction as the level; a
				// response arrives as "onResp" with the error code as decimal text, so 0 becomes
				// "0".
				ctx.dispatchStatusEventAsync("onReq", req.transaction);
			}

			@Override
			public void onResp(BaseResp resp) {
				ctx.dispatchStatusEventAsync("onResp", String.valueOf(resp.errCode));
			}
		});
		return fromBoolean(handled);
	}

}
