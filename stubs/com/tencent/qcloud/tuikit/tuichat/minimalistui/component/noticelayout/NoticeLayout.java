// Stand-in for Tencent TUIKit's NoticeLayout (a view of the TUIKit UI library, which no registry serves): the plain
// LinearLayout that the layouts and view bindings place; TUIKit's own drawing and behaviour are not rebuilt.
package com.tencent.qcloud.tuikit.tuichat.minimalistui.component.noticelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class NoticeLayout extends LinearLayout {
    public NoticeLayout(Context context) {
        super(context);
    }

    public NoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
