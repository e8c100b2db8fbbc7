// Stand-in for the messaging app's SDK (served by no registry): called members only.
package com.tencent.mm.sdk.openapi;

public class GetMessageFromWX {
	public static class Resp extends BaseResp {
		public WXMediaMessage message;

		@Override
		public boolean checkArgs() {
			return message != null && message.checkArgs();
		}
	}
}
