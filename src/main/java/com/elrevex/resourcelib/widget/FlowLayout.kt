/*
 * Lays out children left to right in rows and starts a new row when the next child plus its
 * horizontal margins would pass the width inside the padding. onMeasure measures each child,
 * groups the children into rows and records each row's height. onLayout then places children from
 * those lists, so a measure pass over the same children must come before layout. Every child must
 * carry MarginLayoutParams, which generateLayoutParams supplies for inflated children.
 */
package com.elrevex.resourcelib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class FlowLayout : ViewGroup {
    /**
     * Children grouped by row. Each onMeasure rebuilds this list and onLayout reads it.
     */
    private val rows: MutableList<List<View>> = ArrayList()
    /**
     * Height of each row, in the same order as rows. It is the tallest child in that row, counting
     * its top and bottom margins.
     */
    private val rowHeights: MutableList<Int> = ArrayList()

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Each row starts again at paddingLeft, and top grows by the row height, so the only gaps
        // between rows come from child margins.
        var left = paddingLeft
        var top = paddingTop
        val size = rows.size
        for (row in 0 until size) {
            val rowHeight = rowHeights[row]
            val list = rows[row]
            val count = list.size
            var index = 0
            while (index < count) {
                val view = list[index]
                val marginLayoutParams = view.layoutParams as MarginLayoutParams
                val childLeft = left + marginLayoutParams.leftMargin
                val childTop = top + marginLayoutParams.topMargin
                view.layout(childLeft, childTop, view.measuredWidth + childLeft, view.measuredHeight + childTop)
                // Moves past the child and both horizontal margins, the same width onMeasure used
                // when it packed the row.
                left += view.measuredWidth + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin
                index++
            }
            left = paddingLeft
            top += rowHeight
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        rows.clear()
        rowHeights.clear()
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var width = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        // Width of the widest row. With no children it stays at minus the horizontal padding, so
        // adding the padding back later gives a width of 0.
        var measuredRowWidth = 0 - paddingLeft - paddingRight
        val verticalPadding = paddingTop + paddingBottom
        // rows and rowHeights are always filled. The measured size comes from the rows only when
        // a dimension is not EXACTLY.
        run {
            var row: MutableList<View> = ArrayList()
            val count = childCount
            var rowHeight = 0
            height = verticalPadding
            var rowWidth = 0
            for (index in 0 until count) {
                val childView = getChildAt(index)
                measureChild(childView, widthMeasureSpec, heightMeasureSpec)
                val marginLayoutParams = childView.layoutParams as MarginLayoutParams
                val childWidth = childView.measuredWidth + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin
                val childHeight = childView.measuredHeight + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin
                val newRowWidth = rowWidth + childWidth
                if (newRowWidth > width) {
                    // the child does not fit: close the current row and start a new one with it
                    measuredRowWidth = Math.max(rowWidth, width)
                    height += rowHeight
                    rowHeights.add(rowHeight)
                    rowHeight = childHeight
                    rows.add(row)
                    row = ArrayList()
                    row.add(childView)
                    rowWidth = childWidth
                } else {
                    rowHeight = Math.max(rowHeight, childHeight)
                    row.add(childView)
                    rowWidth = newRowWidth
                }
                // The branch above never closes the last row, so it is added here. With no
                // children this step never runs and rows stays empty.
                if (index == count - 1) {
                    rows.add(row)
                    measuredRowWidth = Math.max(childWidth, measuredRowWidth)
                    height += rowHeight
                    rowHeights.add(rowHeight)
                }
            }
        }
        // If either dimension is not EXACTLY, width comes from the widest row and height from the
        // summed rows. Only when both are EXACTLY are the spec sizes used.
        if (widthMode != MeasureSpec.EXACTLY || heightMode != MeasureSpec.EXACTLY) {
            width = measuredRowWidth + paddingLeft + paddingRight
        } else {
            width = MeasureSpec.getSize(widthMeasureSpec)
            height = MeasureSpec.getSize(heightMeasureSpec)
        }
        setMeasuredDimension(width, height)
    }

}
