/*
 * A VideoView that sizes itself from its parent's measure specs alone, not from the video's own
 * dimensions.
 */
package com.elrevex.artistmodule.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

class CustomerVideoView : VideoView {
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With a default of 0, each axis takes the spec's size under AT_MOST or EXACTLY and 0
        // under UNSPECIFIED.
        setMeasuredDimension(
            getDefaultSize(0, widthMeasureSpec),
            getDefaultSize(0, heightMeasureSpec)
        )
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
