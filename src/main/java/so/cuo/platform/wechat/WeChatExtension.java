/*
 * AIR extension entry point that returns a new WeChatContext for every context type; its lifecycle
 * hooks do nothing.
 */
package so.cuo.platform.wechat;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class WeChatExtension implements FREExtension {
	@Override
	public FREContext createContext(String type) {
		return new WeChatContext();
	}

	@Override
	public void dispose() {
	}

	@Override
	public void initialize() {
	}
}
