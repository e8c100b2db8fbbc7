// Stand-in for the messaging app's SDK: hands each request to the app's package as an Activity
// Intent carrying the app id, the kind of request and its fields.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.lang.reflect.Field;

class WXAPIImpl implements IWXAPI {
	static final String PACKAGE = "com.tencent.mm";
	/** The API level this replacement speaks. */
	static final int SDK_API = 100;
	private final Context context;
	/**
	 * Set only by registerApp: this stub's WXAPIFactory.createWXAPI drops its app id, unlike the
	 * SDK, which keeps it, so send fails until registerApp runs.
	 */
	private String appId;

	WXAPIImpl(Context context) {
		this.context = context;
	}

	@Override
	public boolean registerApp(String appId) {
		this.appId = TextUtils.isEmpty(appId) ? null : appId;
		return this.appId != null;
	}

	@Override
	public boolean isWXAppInstalled() {
		return packageInfo() != null;
	}

	@Override
	public boolean isWXAppSupportAPI() {
		return getWXAppSupportAPI() >= SDK_API;
	}

	@Override
	public int getWXAppSupportAPI() {
		PackageInfo info = packageInfo();
		return info == null ? 0 : info.versionCode;
	}

	private PackageInfo packageInfo() {
		try {
			return context.getPackageManager().getPackageInfo(PACKAGE, 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	@Override
	public boolean openWXApp() {
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(PACKAGE);
		if (launch == null) {
			return false;
		}
		context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		return true;
	}

	@Override
	public boolean sendReq(BaseReq req) {
		return req.checkArgs() && send(req);
	}

	@Override
	public boolean sendResp(BaseResp resp) {
		return resp.checkArgs() && send(resp);
	}

	private boolean send(Object request) {
		if (appId == null || !isWXAppInstalled()) {
			return false;
		}
		Intent intent = new Intent().setPackage(PACKAGE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("appId", appId);
		intent.putExtra("kind", request.getClass().getName());
		putFields(intent, request);
		context.startActivity(intent);
		return true;
	}

	private static void putFields(Intent intent, Object source) {
		try {
			for (Field field : source.getClass().getFields()) {
				Object value = field.get(source);
				if (value instanceof String) {
					intent.putExtra(field.getName(), (String) value);
				} else if (value instanceof Integer) {
					intent.putExtra(field.getName(), (int) (Integer) value);
				} else if (value instanceof byte[]) {
					intent.putExtra(field.getName(), (byte[]) value);
				} else if (value != null) {
					putFields(intent, value);
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Reads a response only from the data URI's query into a plain BaseResp, unlike the SDK, which
	 * reads the Intent's extras.
	 */
	@Override
	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		Uri uri = intent.getData();
		String errCode = uri == null ? null : uri.getQueryParameter("errCode");
		if (errCode == null) {
			return false;
		}
		BaseResp resp = new BaseResp();
		resp.errCode = Integer.parseInt(errCode);
		resp.errStr = uri.getQueryParameter("errStr");
		resp.transaction = uri.getQueryParameter("transaction");
		handler.onResp(resp);
		return true;
	}
}
