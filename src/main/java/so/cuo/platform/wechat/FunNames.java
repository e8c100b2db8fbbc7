/*
 * Holds the names under which the extension's native functions are registered. Each name is the
 * prefix "wechat" joined to a function name, so getApiVersion is "wechatGetApiVersion".
 * WeChatContext uses every constant as a map key, and a caller must pass exactly the same string
 * to reach that function.
 */
package so.cuo.platform.wechat;

public class FunNames {

	 /**
	  * Changing this prefix renames every function below at once, so the calling side must change
	  * with it.
	  */
	 public static final String prefix = "wechat";

	 public final static String getApiVersion = prefix + "GetApiVersion";
	 public final static String getWXAppInstallUrl = prefix + "GetWXAppInstallUrl";
	 public final static String handleOpenURL = prefix + "HandleOpenURL";
	 public final static String isWXAppInstalled = prefix + "IsWXAppInstalled";
	 public final static String isWXAppSupportApi = prefix + "IsWXAppSupportApi";
	 public final static String openWXApp = prefix + "OpenWXApp";
	 public final static String registerApp = prefix + "RegisterApp";
	 public final static String sendImageMessage = prefix + "SendImageMessage";
	 public final static String sendLinkMessage = prefix + "SendLinkMessage";
	 public final static String sendReq = prefix + "SendReq";
	 public final static String sendResp = prefix + "SendResp";
	 public final static String sendTextMessage = prefix + "SendTextMessage";
	 public final static String sendEmotionMessage = prefix + "SendEmoticonMessage";
	 public final static String sendMusicMessage = prefix + "SendMusicMessage";
	 public final static String sendVideoMessage = prefix + "SendVideoMessage";
	 public final static String sendWebImageMessage = prefix + "SendWebImageMessage";
	
}
