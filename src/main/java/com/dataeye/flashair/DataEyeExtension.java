/*
 * Entry point the AIR runtime uses for the extension: createContext returns a new DataEyeContext
 * whatever type string it gets, and initialize and dispose do nothing.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class DataEyeExtension implements FREExtension {
	public DataEyeExtension() {
	}

	@Override
	public FREContext createContext(String type) {
		return new DataEyeContext();
	}

	@Override
	public void dispose() {
	}

	@Override
	public void initialize() {
	}
}
