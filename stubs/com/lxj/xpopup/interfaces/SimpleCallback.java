// Stand-in for XPopup (com.lxj.xpopup), not the real library: the popup's callback; onDismiss runs after the popup
// has been removed.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {
    public void onDismiss(BasePopupView popupView) {
    }
}
