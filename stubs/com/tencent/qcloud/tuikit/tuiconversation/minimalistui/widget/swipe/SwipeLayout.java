// Stand-in for Tencent TUIKit's SwipeLayout (a view of the TUIKit UI library, which no registry serves): the plain
// LinearLayout that the layouts and view bindings place; TUIKit's own drawing and behaviour are not rebuilt.
package com.tencent.qcloud.tuikit.tuiconversation.minimalistui.widget.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SwipeLayout extends LinearLayout {
    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
