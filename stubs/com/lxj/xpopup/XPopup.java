// Stand-in for XPopup (com.lxj.xpopup), not the real library: XPopup.Builder collects options and hands them to a popup
// view (asCustom / asImageViewer); show() then attaches the popup over the activity content.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            info.context = context;
        }

        public Builder isViewMode(boolean viewMode) { info.isViewMode = viewMode; return this; }

        public Builder navigationBarColor(int color) { info.navigationBarColor = color; return this; }

        public Builder isLightNavigationBar(boolean light) { info.isLightNavigationBar = light; return this; }

        /** Caps the popup's width (px). */
        public Builder maxWidth(int maxWidth) { info.maxWidth = maxWidth; return this; }

        /** Caps the popup's height (px). */
        public Builder maxHeight(int maxHeight) { info.maxHeight = maxHeight; return this; }

        /** Fixed popup width (px). */
        public Builder popupWidth(int width) { info.popupWidth = width; return this; }

        /** Fixed height of the content in px; 0 or less = from the layout. */
        public Builder popupHeight(int height) { info.popupHeight = height; return this; }

        public Builder dismissOnTouchOutside(boolean dismiss) { info.isDismissOnTouchOutside = dismiss; return this; }

        public Builder dismissOnBackPressed(boolean dismiss) { info.isDismissOnBackPressed = dismiss; return this; }

        /** false: the popup also covers the navigation bar area instead of stopping above it. */
        public Builder hasNavigationBar(boolean has) { info.hasNavigationBar = has; return this; }

        /** Corner radius (px) of the popups that draw their own background (pickers). */
        public Builder borderRadius(float radius) { info.borderRadius = radius; return this; }

        /** Destroy the popup (lifecycle ON_DESTROY, onDestroy) when it is dismissed. */
        public Builder isDestroyOnDismiss(boolean destroy) { info.isDestroyOnDismiss = destroy; return this; }

        /** Bottom popups: drag down to dismiss. */
        public Builder enableDrag(boolean enable) { info.enableDrag = enable; return this; }

        public Builder moveUpToKeyboard(boolean moveUp) { info.isMoveUpToKeyboard = moveUp; return this; }

        public Builder hasShadowBg(boolean has) { info.hasShadowBg = has; return this; }

        public Builder shadowBgColor(int color) { info.shadowBgColor = color; return this; }

        /** Anchor view of attached popups (PartShadowPopupView). */
        public Builder atView(View view) { info.atView = view; return this; }

        public Builder popupPosition(PopupPosition position) { info.popupPosition = position; return this; }

        public Builder popupAnimation(PopupAnimation animation) { info.popupAnimation = animation; return this; }

        /** Touches outside the popup reach the views below it. */
        public Builder isTouchThrough(boolean through) { info.isTouchThrough = through; return this; }

        public Builder isClickThrough(boolean through) { info.isClickThrough = through; return this; }

        public Builder setPopupCallback(com.lxj.xpopup.interfaces.SimpleCallback callback) { info.xPopupCallback = callback; return this; }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = info;
            return popupView;
        }

        /**
         * Full-screen pager over {@code urls}, opened at {@code currentPosition}; {@code srcView} is the thumbnail it
         * belongs to, {@code listener} hears page changes, {@code loader} loads each page.
         */
        public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, XPopupImageLoader loader) {
            return asImageViewer(srcView, 0, new java.util.ArrayList<>(java.util.Collections.singletonList(url)), null, loader);
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition, List<Object> urls,
                                                  OnSrcViewUpdateListener listener, XPopupImageLoader loader) {
            ImageViewerPopupView popupView = new ImageViewerPopupView(info.context)
                    .setSrcView(srcView, currentPosition)
                    .setImageUrls(urls)
                    .setSrcViewUpdateListener(listener)
                    .setXPopupImageLoader(loader);
            popupView.popupInfo = info;
            return popupView;
        }
    }
}
