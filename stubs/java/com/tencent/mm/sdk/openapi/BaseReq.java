// Stand-in for the messaging app's SDK (served by no registry): called members only.
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {
	public String transaction;

	public abstract boolean checkArgs();
}
