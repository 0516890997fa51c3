// Stand-in for Tencent TUIKit's UnreadCountTextView (a view of the TUIKit UI library, which no registry serves): the plain
// TextView that the layouts and view bindings place; TUIKit's own drawing and behaviour are not rebuilt.
package com.tencent.qcloud.tuicore.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class UnreadCountTextView extends TextView {
    public UnreadCountTextView(Context context) {
        super(context);
    }

    public UnreadCountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
