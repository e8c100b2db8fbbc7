// Stand-in for the AIR runtime's exception of that name.
package com.adobe.fre;

public class FREWrongThreadException extends Exception {
}
