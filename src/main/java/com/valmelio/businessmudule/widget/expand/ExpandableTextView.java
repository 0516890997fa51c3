/*
 * A collapsed text view that works out after each layout whether it has hidden text. If it does,
 * it installs a listener that switches between 3 lines and unlimited lines. setContent() resets
 * the view to collapsed before setting new text, so a view reused for another item does not keep
 * the earlier item's expanded state.
 */
package com.valmelio.businessmudule.widget.expand;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可展开的文本：收起时最多显示 3 行（末尾省略），有更多可显示时点击在展开与收起之间切换；
 * 否则不接点击，留给所在的行（如帖子列表的一项）。
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int MAX_LINE = 3;
    private boolean expanded = false;
    private CharSequence content = "";

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(MAX_LINE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Layout layout = getLayout();
        int last = getLineCount() - 1;
        // While expanded, the view stays clickable so it can collapse again. When collapsed, a
        // 5-line text shows 3 lines and its last visible line has an ellipsis count above 0, so
        // more is true.
        boolean more = expanded || (layout != null && last >= 0 && layout.getEllipsisCount(last) > 0);
        // The listener is replaced only when the state changes. Clearing the listener leaves the
        // view clickable, so setClickable(more) is what hands clicks back to the parent row.
        if (more != isClickable()) {
            setOnClickListener(more ? v -> {
                expanded = !expanded;
                setMaxLines(expanded ? Integer.MAX_VALUE : MAX_LINE);
            } : null);
            setClickable(more);
        }
    }

    public void setContent(CharSequence content) {
        // A null content is stored as empty text, so getContent() never returns null.
        this.content = content == null ? "" : content;
        expanded = false;
        setMaxLines(MAX_LINE);
        setText(this.content);
    }

    public CharSequence getContent() {
        return content;
    }
}
