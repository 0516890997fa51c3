/*
 * Attaches a native JavaScript bridge to a BiliWebView. One JsBridgeContext holds the view and
 * names, a JsBridgeManager built on that context keeps handler factories and live handlers, and a
 * JsInjector built on both is exposed to page script under the namespace. A registered handler
 * only becomes callable after it is imported, for example through registerAndImport. destroy tears
 * down the context, the handlers and the injector, in that order.
 */
package com.bilibili.common.webview.js;

import com.bilibili.app.comm.bh.BiliWebView;

public final class JsBridge {
    /* *********************************************************************************************
     *
     * Member
     *
     *******************************************************************************************  */
    private JsInjector injector;
    private JsBridgeContext context;
    private JsBridgeManager manager;

    /* *********************************************************************************************
     *
     * Constructor
     *
     *******************************************************************************************  */
    public JsBridge(BiliWebView webView) {
        // By default the callback path lives under the same "biliInject" global that the injector
        // is exposed as.
        this(webView, "biliInject", "window.biliInject.biliCallbackReceived");
    }

    public JsBridge(BiliWebView webView,
                    String namespace,
                    String callbackMethod) {
        this.context = new JsBridgeContext(webView, namespace, callbackMethod);
        this.manager = new JsBridgeManager(this.context);
        this.injector = new JsInjector(this.context, this.manager);
        // Removing first clears any object already bound under this namespace on the same view
        // before the new injector is added.
        webView.removeJavascriptInterface(namespace);
        webView.addJavascriptInterface(injector, namespace);
    }

    /**
     * The context is marked destroyed and drops its view before the handlers are destroyed and
     * both registries are cleared; the injector is released last.
     */
    public void destroy() {
        this.context.destroy();
        this.manager.destroyAll();
        this.injector.destroy();
    }

    /* *********************************************************************************************
     *
     * Method
     *
     *******************************************************************************************  */

    public void registerHandler(String namespace, JsBridgeFactory factory) {
        this.manager.registerFactory(namespace, factory);
    }

    /**
     * If the namespace already had a factory, the earlier one is what gets imported, because
     * registerFactory keeps the first one.
     */
    public void registerAndImport(String namespace, JsBridgeFactory factory) {
        this.manager.registerFactory(namespace, factory);
        this.manager.importHandler(namespace);
    }
}
