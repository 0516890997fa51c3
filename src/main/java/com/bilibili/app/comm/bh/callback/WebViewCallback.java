/*
 * Receives reset, attach, touch, nested-scroll, overscroll and scroll-change events from a web
 * view, each with the View involved. The three touch methods and onNestedScroll return a boolean
 * result, while the remaining methods return nothing.
 */
package com.bilibili.app.comm.bh.callback;

import android.view.MotionEvent;
import android.view.View;

public interface WebViewCallback{

    void onReset();

    boolean onNestedScroll(int scrollOffsetY, int scrollOffsetX, int dxUnused,
                           int dyUnused, int scrollY, int offsetY,
                           int offsetX, int offsetInWindow, boolean onNestedScroll, View view);

    boolean onTouchDown(MotionEvent motionEvent, View view);

    boolean onTouchMove(MotionEvent motionEvent, View view);

    boolean onTouchUp(MotionEvent motionEvent, View view);


    void onOverScroll(int deltaX,
                      int deltaY,
                      boolean scrollX,
                      boolean scrollY, View biliWebView);

    void onScrollChanged(int scrollX, int scrollY, int clampedX,
                         int clampedY, View view);

    void onViewAttached(View view);
}
