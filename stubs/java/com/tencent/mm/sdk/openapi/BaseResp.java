// Stand-in for the messaging app's SDK (served by no registry): called members only.
package com.tencent.mm.sdk.openapi;

public class BaseResp {
	public int errCode;
	public String errStr;
	public String transaction;

	public boolean checkArgs() {
		return true;
	}
}
