/*
 * Holds the state that a bridge's parts share: the web view, the namespace and the callback method
 * name. destroy marks it destroyed and drops the view, so getWebView returns null afterwards.
 */
package com.bilibili.common.webview.js;

import com.bilibili.app.comm.bh.BiliWebView;

/**
 * js-bridge 实体类
 */
public final class JsBridgeContext {

    private final String namespace;
    private final String methodName;
    private BiliWebView webView;

    /**
     * Volatile, so a destroy on one thread is seen by isDestroyed calls on any other thread.
     */
    private volatile boolean destroyed = false;
    private volatile boolean closed = false;

    public JsBridgeContext(BiliWebView webView, String namespace, String methodName) {
        this.webView = webView;
        this.namespace = namespace;
        this.methodName = methodName;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getMethodName() {
        return methodName;
    }

    public BiliWebView getWebView() {
        return webView;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * Package-private, so only classes in this package such as JsBridge can end the context.
     */
    void destroy() {
        this.destroyed = true;
        this.webView = null;
    }

}
