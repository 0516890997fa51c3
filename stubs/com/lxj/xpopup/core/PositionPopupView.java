// Stand-in for XPopup (com.lxj.xpopup), not the real library: popup placed at the top-left of the screen (its own
// layout sets margins), e.g. an in-app notification banner.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeContent(LayoutParams lp) {
        lp.gravity = Gravity.TOP | Gravity.START;
    }
}
