// Stand-in for Tencent TUIKit's ChatReactView (a view of the TUIKit UI library, which no registry serves): the plain
// FrameLayout that the layouts and view bindings place; TUIKit's own drawing and behaviour are not rebuilt.
package com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message.reply;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ChatReactView extends FrameLayout {
    public ChatReactView(Context context) {
        super(context);
    }

    public ChatReactView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
