package com.zendelix.sysinfo;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
