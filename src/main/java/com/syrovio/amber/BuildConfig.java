package com.syrovio.amber;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.syrovio.amber.art_amber_app";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "7.7.7";
    public static final int VERSION_CODE = 487;
}
