// Stand-in for Tencent TUIKit's UIKitVideoView (a view of the TUIKit UI library, which no registry serves): the plain
// FrameLayout that the layouts and view bindings place; TUIKit's own drawing and behaviour are not rebuilt.
package com.tencent.qcloud.tuikit.tuichat.classicui.component.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UIKitVideoView extends FrameLayout {
    public UIKitVideoView(Context context) {
        super(context);
    }

    public UIKitVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
