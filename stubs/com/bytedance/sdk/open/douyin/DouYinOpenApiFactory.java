// Stand-in for the Douyin open SDK (com.bytedance.sdk.open.douyin, not served here): keeps the configuration the
// app registers at start and makes the api of one page: authorize opens the authorisation screen
// (DouYinAuthActivity), handleIntent reads its answer.
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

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

    public static DouYinOpenApi create(Activity activity) {
        return new DouYinOpenApi() {
            @Override
            public boolean authorize(Authorization.Request request) {
                if (request.clientKey == null && config != null) request.clientKey = config.clientKey;
                Bundle bundle = new Bundle();
                request.toBundle(bundle);
                activity.startActivity(new Intent(activity, DouYinAuthActivity.class).putExtras(bundle));
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IApiEventHandler handler) {
                Bundle extras = intent == null ? null : intent.getExtras();
                if (extras == null || !extras.containsKey("_aweme_params_type")) {
                    handler.onErrorIntent(intent);
                    return false;
                }
                handler.onResp(Authorization.Response.fromBundle(extras));
                return true;
            }
        };
    }
}
