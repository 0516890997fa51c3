// Stand-in for Tencent TUIKit's ChatView (a view of the TUIKit UI library, which no registry serves): the plain
// LinearLayout that the layouts and view bindings place; TUIKit's own drawing and behaviour are not rebuilt.
package com.tencent.qcloud.tuikit.tuichat.minimalistui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ChatView extends LinearLayout {
    public ChatView(Context context) {
        super(context);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
