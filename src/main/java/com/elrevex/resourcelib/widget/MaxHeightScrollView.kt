/*
 * Caps the measured height by passing the parent an AT_MOST spec, limited to the smaller of
 * maxHeight and the parent's own limit.
 */
package com.elrevex.resourcelib.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/** A scroll view that grows with its content up to [setMaxHeight] pixels (0 = no limit). */
class MaxHeightScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs) {

    private var maxHeight = 0

    fun setMaxHeight(height: Int) {
        maxHeight = height
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, maxHeight 600 with a parent limit of 400 gives AT_MOST 400, and with an
        // UNSPECIFIED parent it gives AT_MOST 600.
        val limit = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) maxHeight else maxHeight.coerceAtMost(MeasureSpec.getSize(heightMeasureSpec))
        val spec = if (maxHeight > 0) MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST) else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, spec)
    }
}
