package com.gardavex.rkbesf;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
