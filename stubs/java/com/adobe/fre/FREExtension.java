// Stand-in for the AIR runtime's extension interface (the runtime can't be had here): called members only.
package com.adobe.fre;

public interface FREExtension {
	void initialize();

	FREContext createContext(String type);

	void dispose();
}
