package com.valmelio.businessmudule.widget.expand;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可展开的文本：收起时最多显示 3 行（末尾省略），点击在展开与收起之间切换。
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
        setOnClickListener(v -> {
            expanded = !expanded;
            setMaxLines(expanded ? Integer.MAX_VALUE : MAX_LINE);
        });
    }

    public void setContent(CharSequence content) {
        this.content = content == null ? "" : content;
        expanded = false;
        setMaxLines(MAX_LINE);
        setText(this.content);
    }

    public CharSequence getContent() {
        return content;
    }
}
