package org.dorravik;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
