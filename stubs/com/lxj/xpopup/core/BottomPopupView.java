// Stand-in for XPopup (com.lxj.xpopup), not the real library: full-width popup that slides up from the bottom; with
// enableDrag (default) it can be dragged down to dismiss.
package com.lxj.xpopup.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {
    private float downY;

    @SuppressLint("ClickableViewAccessibility")
    public BottomPopupView(@NonNull Context context) {
        super(context);
        // Only touches that the popup's own views do not consume arrive here.
        popupContentView.setOnTouchListener((v, e) -> {
            if (popupInfo == null || !popupInfo.enableDrag) return false;
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downY = e.getRawY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    v.setTranslationY(Math.max(0f, e.getRawY() - downY));
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (v.getTranslationY() > v.getHeight() / 3f) {
                        v.setTranslationY(0f);
                        dismiss();
                    } else {
                        v.animate().translationY(0f).setDuration(ANIM_MS).start();
                    }
                    return true;
                default:
                    return true;
            }
        });
    }

    @Override
    protected void placeContent(LayoutParams lp) {
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        if (getPopupWidth() <= 0) lp.width = LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void animateIn() {
        popupContentView.setTranslationY(getResources().getDisplayMetrics().heightPixels / 3f);
        popupContentView.animate().translationY(0f).setDuration(ANIM_MS).start();
    }
}
