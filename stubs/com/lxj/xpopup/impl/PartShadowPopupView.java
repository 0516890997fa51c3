// Stand-in for XPopup (com.lxj.xpopup), not the real library: full-width popup that opens just below its anchor view
// (Builder.atView) and shades only the screen below the anchor.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeContent(LayoutParams lp) {
        // This stub always places the popup below the anchor, while XPopup's part-shadow popup can
        // also open above the anchor.
        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        if (getPopupWidth() <= 0) lp.width = LayoutParams.MATCH_PARENT;
        int top = 0;
        View anchor = popupInfo.atView;
        if (anchor != null) {
            int[] anchorLoc = new int[2];
            anchor.getLocationInWindow(anchorLoc);
            top = anchorLoc[1] + anchor.getHeight();
        }
        lp.topMargin = top;
    }

    @Override
    public BasePopupView show() {
        BasePopupView shown = super.show();
        if (isShow() && popupInfo.hasShadowBg) {
            int top = ((LayoutParams) popupContentView.getLayoutParams()).topMargin;
            setBackground(new InsetDrawable(new ColorDrawable(getShadowBgColor()), 0, top, 0, 0));
        }
        return shown;
    }

    @Override
    protected void animateIn() {
        popupContentView.setAlpha(0f);
        popupContentView.animate().alpha(1f).setDuration(200).start();
    }
}
