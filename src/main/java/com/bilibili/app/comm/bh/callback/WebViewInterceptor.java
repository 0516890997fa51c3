/*
 * Lets a BiliWebView's resource requests and URL navigations be intercepted. Each interceptor also
 * carries id, name, description, priority and type values and a release step.
 */
package com.bilibili.app.comm.bh.callback;

import android.net.Uri;

import com.bilibili.app.comm.bh.BiliWebView;

import java.util.Map;

public interface WebViewInterceptor {
    WebResourceResponse2 shouldInterceptRequest(BiliWebView view, Uri uri, Map<String, String> responseHeader);
    boolean shouldOverrideUrl(BiliWebView view, String url);
    String getId();
    String getName();
    String getDescription();
    int getPriority();
    int getType();
    void release();
}
