// Stand-in for the messaging app's SDK (served by no registry): called members only.
package com.tencent.mm.sdk.openapi;

import android.text.TextUtils;

public class SendAuth {
	public static class Req extends BaseReq {
		public String scope;
		public String state;

		@Override
		public boolean checkArgs() {
			return !TextUtils.isEmpty(scope);
		}
	}
}
