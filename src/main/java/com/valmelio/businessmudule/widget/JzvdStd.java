/*
 * Jiaozi player view that only swaps the layout the base class inflates, through getLayoutId().
 * Both constructors pass straight through, so all playback behaviour stays in cn.jzvd.JzvdStd.
 */
package com.valmelio.businessmudule.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.valmelio.businessmudule.R;

/**
 * 饺子播放器，使用带模糊背景（iv_background）的布局 business_mine_jz_layout_std。
 */
public class JzvdStd extends cn.jzvd.JzvdStd {

    public JzvdStd(Context context) {
        super(context);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.business_mine_jz_layout_std;
    }
}
