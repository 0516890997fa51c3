// Stand-in for XPopup (com.lxj.xpopup), not the real library: the options a Builder collects for one popup.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public Context context;
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public int shadowBgColor = 0;
    public boolean hasNavigationBar = true;
    /** 0 = leave the window's navigation bar color alone. */
    public int navigationBarColor = 0;
    /** null = leave the navigation bar icon appearance alone. */
    public Boolean isLightNavigationBar = null;
    public int maxWidth = 0;
    public int maxHeight = 0;
    public int popupWidth = 0;
    public int popupHeight = 0;
    public float borderRadius = 0f;
    /** Kept for the callers; every popup of this stand-in is a view over the activity's decor view. */
    public boolean isViewMode = false;
    public boolean isDestroyOnDismiss = false;
    public boolean enableDrag = true;
    public boolean isMoveUpToKeyboard = true;
    public View atView;
    public PopupPosition popupPosition = PopupPosition.Bottom;
    public PopupAnimation popupAnimation;
    public boolean isTouchThrough = false;
    public boolean isClickThrough = false;
    public com.lxj.xpopup.interfaces.SimpleCallback xPopupCallback;
}
