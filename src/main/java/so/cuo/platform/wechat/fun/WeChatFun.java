/*
 * Shared plumbing for the WeChat functions: subclasses override doCall, and the helpers convert
 * arguments and results, printing any exception and falling back to null or 0 instead of throwing.
 */
package so.cuo.platform.wechat.fun;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import so.cuo.platform.wechat.WeChatContext;

/**
 * Base of every function: hands the call to doCall with the context as a WeChatContext.
 */
public abstract class WeChatFun implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// A context of any other class makes this cast throw ClassCastException.
		return doCall((WeChatContext) context, args);
	}

	protected FREObject doCall(WeChatContext ctx, FREObject[] ps) {
		// Subclasses call this first but ignore its null.
		return null;
	}

	protected String getString(FREObject[] ps, int index) {
		try {
			return ps[index].getAsString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	protected int getInt(FREObject[] ps, int index) {
		try {
			return ps[index].getAsInt();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A failed read gives 0, which callers cannot tell apart from a real 0 argument.
		return 0;
	}

	protected FREObject fromBoolean(boolean value) {
		try {
			return FREObject.newObject(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	protected FREObject fromInt(int value) {
		try {
			return FREObject.newObject(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	protected FREObject fromString(String value) {
		try {
			return FREObject.newObject(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
