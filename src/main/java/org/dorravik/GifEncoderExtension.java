/*
 * AIR extension entry point whose contexts, whatever the type string, expose one native function
 * named "create" backed by Gifencoder_create; disposal and initialization do nothing.
 */
package org.dorravik;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class GifEncoderExtension implements FREExtension {
	@Override
	public FREContext createContext(String type) {
		return new FREContext() {
			@Override
			public Map<String, FREFunction> getFunctions() {
				// A fresh map and function instance are built on every call.
				Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
				functionMap.put("create", new Gifencoder_create());
				return functionMap;
			}

			@Override
			public void dispose() {
			}
		};
	}

	@Override
	public void dispose() {
	}

	@Override
	public void initialize() {
	}
}
