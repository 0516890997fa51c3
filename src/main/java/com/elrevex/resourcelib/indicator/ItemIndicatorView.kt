/*
 * Draws one capsule indicator whose width animates between a minimum and a maximum while its
 * height stays at the minimum width. Sizes and colors come from the ItemIndicatorView styleable or
 * from the setters, and initPaint must run after the setters to reset the width, paint color and
 * rectangle. expand and collapse switch the paint color, then animate changeWidth from the current
 * measured width to the target through the shared AnimatorSet. Each frame requests layout;
 * onMeasure reports changeWidth as the width and onDraw stretches the rectangle to it.
 */
package com.elrevex.resourcelib.indicator

import androidx.core.content.ContextCompat

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import com.elrevex.resourcelib.R

/**
 * Item数量指示器列表Item的指示器
 * 使用RoundRect实现胶囊体
 */
class ItemIndicatorView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {

    var minIndicatorWidth = 0f
    var maxIndicatorWidth = 0f

    var mIndicatorColor = Color.WHITE
    var mIndicatorDefaultColor = Color.WHITE

    /**
     * Null only until init calls initPaint.
     */
    private var paint: Paint? = null

    val mAnimatorSet = AnimatorSet()

    var roundRect: RectF? = null

    /**
     * Current width in pixels, used by both measuring and drawing.
     */
    var changeWidth = 0f

    /**
     * Set by expand and cleared by collapse.
     */
    var max = false

    init {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.ItemIndicatorView)
        minIndicatorWidth = array.getDimension(R.styleable.ItemIndicatorView_indicatorMinWidth, 0f)
        maxIndicatorWidth = array.getDimension(R.styleable.ItemIndicatorView_indicatorMaxWidth, 0f)
        mIndicatorColor = array.getColor(R.styleable.ItemIndicatorView_indicatorColor, Color.WHITE)
        mIndicatorDefaultColor = array.getColor(
                R.styleable.ItemIndicatorView_indicatorDefaultColor,
                ContextCompat.getColor(context, R.color.color_7DFFFFFF)
        )
        array.recycle()
        initPaint()
    }

    fun initPaint() {
        // The indicator starts collapsed, with its width equal to its height.
        changeWidth = minIndicatorWidth
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = mIndicatorDefaultColor
        }
        paint?.style = Paint.Style.FILL
        roundRect = RectF(0f, 0f, changeWidth, minIndicatorWidth)
    }

    fun expand(expandTime: Long?) {
        max = true
        // The color switches at once, before the width animation begins.
        paint?.color = mIndicatorColor
        val valueAnimator = ValueAnimator()
        // Starting from measuredWidth lets an expand that interrupts a collapse continue from the
        // width reached so far: with min 12, max 36 and a measured width of 20, it animates from
        // 20 to 36.
        valueAnimator.setFloatValues(measuredWidth.toFloat(), maxIndicatorWidth)
        valueAnimator.duration = expandTime ?: 120L
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addUpdateListener {
            updateChangeWidthExpand(it)
        }
        detachOldAnimators()
        mAnimatorSet.playTogether(valueAnimator)
        mAnimatorSet.start()
    }

    fun collapse(expandTime: Long?) {
        max = false
        paint?.color = mIndicatorDefaultColor
        val valueAnimator = ValueAnimator()
        valueAnimator.setFloatValues(measuredWidth.toFloat(), minIndicatorWidth)
        valueAnimator.duration = expandTime ?: 120L
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addUpdateListener {
            updateChangeWidthCollapse(it)
        }
        detachOldAnimators()
        mAnimatorSet.playTogether(valueAnimator)
        mAnimatorSet.start()
    }

    private fun detachOldAnimators() {
        mAnimatorSet.cancel()
        // Old child animators lose their listeners. When the set restarts with old and new
        // children together, only the newest animator writes changeWidth.
        mAnimatorSet.childAnimations.forEach { (it as? ValueAnimator)?.removeAllUpdateListeners() }
    }

    private fun updateChangeWidthExpand(animation: ValueAnimator) {
        changeWidth = animation.animatedValue as Float
        // Requesting layout makes onMeasure report the new width on the next layout pass.
        requestLayout()
    }

    private fun updateChangeWidthCollapse(animation: ValueAnimator) {
        changeWidth = animation.animatedValue as Float
        requestLayout()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Only the right edge moves; the left and top stay at 0, so the capsule grows to the
        // right.
        roundRect?.right = changeWidth
        if (paint != null && canvas != null)
            canvas.drawRoundRect(roundRect!!, minIndicatorWidth, minIndicatorWidth, paint!!)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The parent's measure specs are overridden. The width is changeWidth and the height is
        // the minimum width, each truncated to whole pixels, so 23.7 becomes 23.
        setMeasuredDimension(changeWidth.toInt(), minIndicatorWidth.toInt())
    }

    /**
     * The new color reaches the paint only through initPaint or expand.
     */
    fun setIndicatorColor(@ColorInt indicatorColor: Int) {
        this.mIndicatorColor = indicatorColor
    }

    fun setIndicatorDefaultColor(@ColorInt indicatorDefaultColor: Int) {
        this.mIndicatorDefaultColor = indicatorDefaultColor
    }

    /**
     * The new maximum is read the next time expand starts.
     */
    fun applyMaxWidth(width: Float) {
        this.maxIndicatorWidth = width
    }

    /**
     * The new minimum takes effect in size and corner radius once initPaint or collapse runs.
     */
    fun applyMinWidth(width: Float) {
        this.minIndicatorWidth = width
    }

}
