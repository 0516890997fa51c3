/*
 * Declares what a web view implementation provides to BiliWebView. That covers binding to the
 * wrapper and its settings and registering callback, interceptor, observer, download and client
 * objects. It also covers WebView-style calls for loading, JavaScript, scrolling, scrollbars,
 * layers and page details such as title, favicon, progress and hit test. Values come back as ints,
 * strings and platform graphics or View types, so callers use these methods rather than a concrete
 * engine class.
 */
package com.bilibili.app.comm.bh;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bilibili.app.comm.bh.callback.DownloadListener2;
import com.bilibili.app.comm.bh.callback.ValueCallback2;
import com.bilibili.app.comm.bh.callback.WebViewCallback;
import com.bilibili.app.comm.bh.callback.WebViewInterceptor;

import kotlin.ReplaceWith;

public interface BiliWebViewApi {

    /* ******************************************** BiliWebView objects ************************************************ */
    void setBiliWebView(BiliWebView biliWebView);
    BiliWebSettings getBiliWebSettings();

    /* ******************************************** WebView Callback ******************************************* */
    void setWebViewCallbackClient(WebViewCallback callback);

    /* ******************************************** WebView interceptor method ************************************************ */
    void setWebViewInterceptor(WebViewInterceptor interceptor);

    /* ******************************************** WebBehaviorObserver object ************************************************ */
    void setWebBehaviorObserver(WebBehaviorObserver webBehaviorObserver);

    /* ******************************************** webview Client ************************************************ */
    void setWebViewClient(DefaultWebViewClient client);
    void setWebChromeClient(BiliWebChromeClient client);

    /* ******************************************** default webview Client Method start ************************************************ */
    Object getWebSettings();

    void setInitialScale(int scaleInPercent);

    int getWebScrollX();

    int getWebScrollY();

    void loadUrl(String url);

    void setDebuggable(boolean debuggable);

    /**
     * JsBridge calls removeJavascriptInterface with the same name just before this, so a namespace
     * is cleared before the injector is bound to it.
     */
    void addJavascriptInterface(Object jsBridge, String name);
    void removeJavascriptInterface(String name);
    /**
     * The script's result arrives later through the callback as a String, not as this method's
     * return value.
     */
    void evaluateJavascript(String javaScript, ValueCallback2<String> callback);


    int getContentHeight();

    String getUrl();

    String getOriginalUrl();

    /**
     * Gives access to the View that actually renders the page, for code that needs to work with
     * the view itself.
     */
    View getInnerView();

    int getProgress();

    BiliWebView.BiliHitTestResult getBiliHitTestResult();

    /**
     * The three horizontal and three vertical compute methods report range, offset and extent
     * separately, so a scroll position must be read with its matching range.
     */
    int computeHorizontalScrollRange();

    int computeHorizontalScrollOffset();

    int computeHorizontalScrollExtent();

    int computeVerticalScrollRange();

    int computeVerticalScrollOffset();

    int computeVerticalScrollExtent();

    void setHorizontalScrollBarEnabled(boolean enable);

    void setVerticalScrollBarEnabled(boolean enable);

    void setHorizontalTrackDrawable(Drawable drawable);

    void setVerticalTrackDrawable(Drawable drawable);


    /**
     * The listener receives the URL, user agent, content disposition, mime type and length for
     * each download the page starts.
     */
    void setDownloadListener(DownloadListener2 downloadListener2);

    void setLayerType(int layerType, Paint paint);

    Bitmap getFavicon();

    String getTitle();

    /**
     * Because the returned value can be stale, callers that need the current zoom should track it
     * from the onScaleChanged callback named in the deprecation notice.
     */
    @kotlin.Deprecated(message = "This method is prone to inaccuracy due to race conditions", replaceWith = @ReplaceWith(expression = "{@link WebViewClient#onScaleChanged", imports = {}))
    float getScale();
}
