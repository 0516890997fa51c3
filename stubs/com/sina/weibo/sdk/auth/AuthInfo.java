// Stand-in for the Weibo SDK (com.sina.weibo.sdk; the served AAR loads a native library that cannot load on the JVM,
// and a sign-in service is not rebuilt): the app key, redirect URL and scope the app registers.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    private final String appKey;
    private final String redirectUrl;
    private final String scope;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }

    public String getAppKey() { return appKey; }

    public String getRedirectUrl() { return redirectUrl; }

    public String getScope() { return scope; }
}
