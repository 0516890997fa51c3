// Stand-in for Tencent TUIKit's FoldedConversationLayout (a view of the TUIKit UI library, which no registry serves): the plain
// FrameLayout that the layouts and view bindings place; TUIKit's own drawing and behaviour are not rebuilt.
package com.tencent.qcloud.tuikit.tuiconversation.minimalistui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FoldedConversationLayout extends FrameLayout {
    public FoldedConversationLayout(Context context) {
        super(context);
    }

    public FoldedConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
