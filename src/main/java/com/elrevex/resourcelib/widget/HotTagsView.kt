/*
 * Shows a list of string tags as wrapped rows of single-line TextViews and reports clicks by tag
 * index. setTags posts layoutTags so that the view's width is known. layoutTags caps each tag at
 * about half the available width and adds one view per tag. onMeasure computes a Rect per child in
 * a row-wrapping pass, and onLayout applies those Rects in child order. Styling comes from the
 * HotTagsView attributes, read once in init.
 */
package com.elrevex.resourcelib.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import com.elrevex.resourcelib.R
import com.valmelio.resourcelib.utils.DisplayUtils

class HotTagsView(context: Context, attributeSet: AttributeSet?, i: Int) : ViewGroup(
    context,
    attributeSet, i
) {
    /**
     * Width inside the padding and this view's own start and end margins, set by layoutTags.
     */
    private var availableWidth = 0

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0) {}

    /**
     * One Rect per child, in child order. onMeasure fills it and onLayout reads it, so layout
     * needs a measure pass over the same children first.
     */
    private var childRects: ArrayList<Rect> = ArrayList()
    private var maxTagWidth = 0
    /**
     * -1 means no background; createTv only applies ids above 0.
     */
    private var tagBackgroundRes: Int = -1
    private var tagHeight: Int = 0 //tab高度
    private var tagHorizontalPadding: Int = 0 //tab内部左右边距
    private var tagHorizontalMargin: Int = 0 //tab间的水平间距
    private var tagTextColor: Int = 0
    private var tagTextSize = 0f
    /**
     * When set, this overrides tagTextColor.
     */
    private var tagTextColorList: ColorStateList? = null
    private var tagClickListener: Function1<Int, Unit>? = null

    /**
     * Each dimension falls back to a default passed through DisplayUtils.convertDp2Pixel: 12 for
     * margin, padding and text size, and 36 for height.
     */
    init {
        val obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.HotTagsView)
        tagHorizontalMargin = obtainStyledAttributes.getDimension(
            R.styleable.HotTagsView_tab_horizontal_margin,
            DisplayUtils.convertDp2Pixel(12f, context)
        ).toInt()
        tagHeight = obtainStyledAttributes.getDimension(
            R.styleable.HotTagsView_tab_height,
            DisplayUtils.convertDp2Pixel(36f, context)
        ).toInt()
        tagHorizontalPadding = obtainStyledAttributes.getDimension(
            R.styleable.HotTagsView_tab_horizontal_padding,
            DisplayUtils.convertDp2Pixel(12f, context)
        ).toInt()
        tagBackgroundRes = obtainStyledAttributes.getResourceId(R.styleable.HotTagsView_tab_item_background, -1)
        tagTextSize = obtainStyledAttributes.getDimension(
            R.styleable.HotTagsView_tab_text_size,
            DisplayUtils.convertDp2Pixel(12f, context)
        )
        tagTextColor = obtainStyledAttributes.getColor(R.styleable.HotTagsView_tab_text_color, Color.BLACK)
        tagTextColorList = obtainStyledAttributes.getColorStateList(R.styleable.HotTagsView_tab_text_color_list)
        obtainStyledAttributes.recycle()
    }

    fun createTv(msg: String): TextView {
        val tv = TextView(context)
        tv.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        tv.isSingleLine = true
        tv.gravity = Gravity.CENTER
        tv.ellipsize = TextUtils.TruncateAt.MIDDLE
        // Converts the pixel text size to sp and rounds it. For example, 38 px at scaledDensity 3
        // gives 12.67 + 0.5, which truncates to 13, because the float textSize setter takes sp.
        tv.textSize = (tagTextSize / context.resources.displayMetrics.scaledDensity + 0.5f).toInt().toFloat()
        if (tagTextColorList == null) {
            tv.setTextColor(tagTextColor)
        } else {
            tv.setTextColor(tagTextColorList!!)
        }
        tv.text = msg
        if (tagBackgroundRes > 0) {
            tv.setBackgroundResource(tagBackgroundRes)
        }
        // Caps the text width so long tags are ellipsized in the middle; the height is fixed to
        // tagHeight.
        tv.maxWidth = maxTagWidth
        tv.height = tagHeight
        tv.setPadding(tagHorizontalPadding, 0, tagHorizontalPadding, 0)
        return tv
    }

    /**
     * The view comes from opt. Its click passes position i to the listener, and flag sets its
     * starting selected state.
     */
    fun addTag(i: Int, item: String, flag: Boolean, opt: Function1<String, View>) {
        val view = opt.invoke(item)
        view.setOnClickListener {
            dispatchTagClick(
                i,
                it
            )
        }
        view.isSelected = flag
        addView(view)
    }

    private fun layoutTags(hotTags: List<String>, defaultSelects: List<String>) {
        val contentWidth = width - paddingStart - paddingEnd
        availableWidth = contentWidth - marginStart - marginEnd
        // Two tags at full width plus one gap fit in a row. For example, with availableWidth 300
        // and a margin of 12, maxTagWidth is 144.
        maxTagWidth = (availableWidth - tagHorizontalMargin) / 2

        // Clears all existing tags before the new ones are added.
        removeAllViews()
        for ((i, tag) in hotTags.withIndex()) {
            addTag(i, tag, defaultSelects.contains(tag)) {
                createTv(it)
            }
        }
    }

    private fun dispatchTagClick(i: Int, view: View) {
        tagClickListener?.invoke(i)
    }


    fun setTagClickListener(listener: Function1<Int, Unit>) {
        tagClickListener = listener
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount: Int = childCount
        for (i in 0 until childCount) {
            val childAt: View = getChildAt(i)
            val rect: Rect = childRects[i]
            childAt.layout(rect.left, rect.top, rect.right, rect.bottom)
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        childRects.clear()
        val widthSize: Int = MeasureSpec.getSize(widthMeasureSpec)
        val childCount: Int = childCount
        var totalHeight: Int = 0
        var left: Int = paddingStart
        var top: Int = 0
        for (index in 0 until childCount) {
            val childAt: View = getChildAt(index)
            // A spec of 0 is UNSPECIFIED with size 0, so each child takes its wanted size. For
            // TextViews this is limited by maxWidth and the fixed height.
            childAt.measure(0, 0)
            val childWidth: Int = childAt.getMeasuredWidth()
            val childHeight: Int = childAt.getMeasuredHeight()
            // Wraps when the child plus the end padding would pass the width. The next row's top
            // moves down by this child's height plus tagHorizontalMargin, which also serves as the
            // vertical gap.
            if (left + childWidth + paddingEnd > widthSize) {
                left = paddingStart
                top += childHeight + tagHorizontalMargin
            }
            val right: Int = left + childWidth
            val bottom: Int = top + childHeight

            childRects.add(Rect(left, top, right, bottom))
            left += childWidth + tagHorizontalMargin
            if (index == childCount - 1) {
                // The height ends at the last child's bottom. Rows start at top 0, no bottom
                // padding is added, and no children give a height of 0.
                totalHeight = bottom
            }
        }
        setMeasuredDimension(widthSize, totalHeight)
    }

    fun setTags(list: List<String>, defaultSelect: List<String> = ArrayList()): Boolean {
        // Deferred with post so that the width is set when layoutTags runs. Returns whether the
        // Runnable was queued.
        return post(Runnable { layoutTags(list, defaultSelect) })
    }

}
