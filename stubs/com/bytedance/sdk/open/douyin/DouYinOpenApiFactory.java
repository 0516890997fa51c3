// Stand-in for the Douyin open SDK (com.bytedance.sdk.open.douyin, not served here): keeps the configuration the
// app registers at start.
package com.bytedance.sdk.open.douyin;

public class DouYinOpenApiFactory {
    private static DouYinOpenConfig config;

    /** Registers the app's client key; false when the key is empty. */
    public static boolean init(DouYinOpenConfig openConfig) {
        if (openConfig == null || openConfig.clientKey == null || openConfig.clientKey.isEmpty()) return false;
        config = openConfig;
        return true;
    }

    /** The configuration registered by {@link #init}, or null. */
    public static DouYinOpenConfig getConfig() {
        return config;
    }
}
