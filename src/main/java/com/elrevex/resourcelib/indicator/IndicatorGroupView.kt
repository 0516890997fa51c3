/*
 * Builds a row of capsule indicators and marks one of them as selected. Sizes, colors and the
 * margin are read once from the IndicatorGroupView styleable. setPointSize rebuilds the children
 * by inflating one indicator layout per index and pushing those values into each
 * ItemIndicatorView. selectItem expands the chosen child and collapses the one selected before,
 * and currentIndicator is the state it carries between calls.
 */
package com.elrevex.resourcelib.indicator

import androidx.core.content.ContextCompat

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.elrevex.resourcelib.R
import com.valmelio.resourcelib.utils.DisplayUtils

class IndicatorGroupView(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet) {

    var minIndicatorWidth = 0f

    var maxIndicatorWidth = 0f

    var mIndicatorMargin = 0f

    var mIndicatorColor = Color.WHITE

    var mIndicatorDefaultColor = Color.WHITE

    private var currentIndicator: ItemIndicatorView? = null

    init {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.IndicatorGroupView)
        minIndicatorWidth = array.getDimension(R.styleable.IndicatorGroupView_g_indicatorMinWidth, 0f)
        maxIndicatorWidth = array.getDimension(R.styleable.IndicatorGroupView_g_indicatorMaxWidth, 0f)
        mIndicatorColor = array.getColor(R.styleable.IndicatorGroupView_g_indicatorColor, Color.WHITE)
        mIndicatorDefaultColor =
            array.getColor(R.styleable.IndicatorGroupView_g_indicatorDefaultColor,
                ContextCompat.getColor(context, R.color.color_7DFFFFFF)
            )
        // The margin defaults to 12 dp converted to pixels and becomes the end margin of every
        // indicator.
        mIndicatorMargin = array.getDimension(R.styleable.IndicatorGroupView_g_indicatorMargin, DisplayUtils.convertDp2Pixel(12f, context))
        array.recycle()
    }

    fun addIndicator(index: Int) {
        val view = inflate(context, R.layout.view_item_indicator_view, null)
        val layoutParams = ConstraintLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        val itemIndicatorView: ItemIndicatorView = view.findViewById(R.id.mItemIndicatorView)
        view.requestLayout()
        view.layoutParams = layoutParams
        // These values replace the ones the inflated view read from XML. initPaint has to run
        // after them so the paint and rectangle pick up the new minimum width and default color.
        itemIndicatorView.applyMinWidth(minIndicatorWidth)
        itemIndicatorView.applyMaxWidth(maxIndicatorWidth)
        itemIndicatorView.setIndicatorColor(mIndicatorColor)
        itemIndicatorView.setIndicatorDefaultColor(mIndicatorDefaultColor)
        itemIndicatorView.initPaint()
        // This object is already the view's layout params, so setting the margin here still
        // applies; toInt truncates it, so 36.5 becomes 36.
        layoutParams.setMarginEnd(mIndicatorMargin.toInt())
        addView(view)
    }

    /**
     * selectIndex must be a valid child index. A null expandTime makes each item use its own 120
     * ms default.
     */
    fun selectItem(selectIndex: Int, expandTime: Long? = null) {
        // Selecting the item that is already selected does nothing, so its expand animation is not
        // restarted.
        if (getChildAt(selectIndex) as ItemIndicatorView == currentIndicator){
            return
        }
        val item = getChildAt(selectIndex) as ItemIndicatorView
        item.expand(expandTime)
        // On the first selection currentIndicator is null, so only the expand runs.
        currentIndicator?.collapse(expandTime)
        currentIndicator = item
    }

    fun setPointSize(size: Int) {
        // A size of zero or less leaves the group empty and clears the selection.
        removeAllViews()
        if (size <= 0) {
            currentIndicator = null
            removeAllViews()
            return
        }
        for (i in 0 until size) {
            addIndicator(i)
        }
    }
}
