// Stand-in for the AIR runtime's native function interface: called members only.
package com.adobe.fre;

public interface FREFunction {
	FREObject call(FREContext context, FREObject[] args);
}
