// Stand-in for Tencent TUIKit's Emoji (TUIChat face component, which no registry serves): one small face, the key
// it is written as in text (e.g. "[微笑]") and its picture.
package com.tencent.qcloud.tuikit.tuichat.component.face;

import android.graphics.Bitmap;

public class Emoji {
    private String faceKey;
    private Bitmap icon;

    public String getFaceKey() {
        return faceKey;
    }

    public void setFaceKey(String faceKey) {
        this.faceKey = faceKey;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }
}
