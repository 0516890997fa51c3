// Stand-in for XPopup (com.lxj.xpopup), not the real library: told which page the image viewer shows, so the caller can
// point the viewer at the matching thumbnail (ImageViewerPopupView.updateSrcView).
package com.lxj.xpopup.interfaces;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(@NonNull ImageViewerPopupView popupView, int position);
}
