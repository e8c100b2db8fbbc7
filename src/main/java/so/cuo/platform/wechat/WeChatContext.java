/*
 * Acts as the AIR native extension context that exposes the WeChat calls to the runtime.
 * getFunctions maps each name from FunNames to a new instance of the matching function class, and
 * the runtime dispatches calls by those names. Each function receives this context and reads the
 * shared IWXAPI from its wxapi field, so every send function shown depends on that one field.
 */
package so.cuo.platform.wechat;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.util.HashMap;
import java.util.Map;

import so.cuo.platform.wechat.fun.GetApiVersion;
import so.cuo.platform.wechat.fun.GetWXAppInstallUrl;
import so.cuo.platform.wechat.fun.HandleOpenURL;
import so.cuo.platform.wechat.fun.IsWXAppInstalled;
import so.cuo.platform.wechat.fun.IsWXAppSupportApi;
import so.cuo.platform.wechat.fun.OpenWXApp;
import so.cuo.platform.wechat.fun.RegisterApp;
import so.cuo.platform.wechat.fun.SendEmotionMessage;
import so.cuo.platform.wechat.fun.SendImageMessage;
import so.cuo.platform.wechat.fun.SendLinkMessage;
import so.cuo.platform.wechat.fun.SendMusicMessage;
import so.cuo.platform.wechat.fun.SendReq;
import so.cuo.platform.wechat.fun.SendResp;
import so.cuo.platform.wechat.fun.SendTextMessage;
import so.cuo.platform.wechat.fun.SendVideoMessage;
import so.cuo.platform.wechat.fun.SendWebImageMessage;

public class WeChatContext extends FREContext {

	/**
	 * This is the shared API handle that the send functions pass on to their sendReq calls. This
	 * class never assigns it.
	 */
	public IWXAPI wxapi;

	@Override
	public void dispose() {
	}
	
	public void initialize() {
		
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		// Each call builds a fresh map holding fresh function objects, with 16 entries, one per
		// FunNames constant. A key that differs from the caller's string leaves that function
		// unreachable.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		
		functionMap.put(FunNames.getApiVersion, new GetApiVersion());
		functionMap.put(FunNames.getWXAppInstallUrl, new GetWXAppInstallUrl());
		functionMap.put(FunNames.handleOpenURL, new HandleOpenURL());
		functionMap.put(FunNames.isWXAppInstalled, new IsWXAppInstalled());
		functionMap.put(FunNames.isWXAppSupportApi, new IsWXAppSupportApi());
		functionMap.put(FunNames.openWXApp, new OpenWXApp());
		functionMap.put(FunNames.registerApp, new RegisterApp());
		functionMap.put(FunNames.sendImageMessage, new SendImageMessage());
		functionMap.put(FunNames.sendLinkMessage, new SendLinkMessage());
		functionMap.put(FunNames.sendReq, new SendReq());
		functionMap.put(FunNames.sendResp, new SendResp());
		functionMap.put(FunNames.sendTextMessage, new SendTextMessage());
		functionMap.put(FunNames.sendEmotionMessage, new SendEmotionMessage());
		functionMap.put(FunNames.sendMusicMessage, new SendMusicMessage());
		functionMap.put(FunNames.sendVideoMessage, new SendVideoMessage());
		functionMap.put(FunNames.sendWebImageMessage, new SendWebImageMessage());
		
		
		return functionMap;
	}
	


}
