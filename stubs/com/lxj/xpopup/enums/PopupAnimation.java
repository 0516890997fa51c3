// Stand-in for XPopup (com.lxj.xpopup), not the real library: the entry animation a popup uses.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateFromTop
}
