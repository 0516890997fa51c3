// Stand-in for XPopup (com.lxj.xpopup), not the real library: popup centered over the activity.
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    /** A match_parent content takes the popup's full width: its maximum width, or 80 % of the space without one. */
    @Override
    protected int getFullWidth(int available) {
        int max = getMaxWidth();
        return max > 0 ? Math.min(max, available) : (int) (available * 0.8f);
    }
}
