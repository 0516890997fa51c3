/*
 * Draws one column of a bar chart for a StaticsList item. The date sits at baseY with the time
 * beneath it, a thin track and a gradient bar rise above the date, and the price label sits over
 * the bar top. bindItem stores the item and its price text and schedules a redraw. onDraw reads
 * entity each time and recomputes every text size and rectangle, all centred in a fixed 70dp
 * column.
 */
package com.elrevex.resourcelib.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import com.elrevex.resourcelib.entity.StaticsList

import com.valmelio.resourcelib.utils.DisplayUtils

class BarItemView(mContent: Context, attrs: AttributeSet?) : View(mContent, attrs) {
    private var barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var datePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var pricePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var payTimeText = ""
    private var priceText = ""
    private val dateBounds = Rect()
    private val priceBounds = Rect()
    private val barRect = RectF()
    private val trackRect = RectF()
    private var barWidth = 0f
    private var baseY = 0f
    private var maxBarHeight = 0f
    private var gap = 0f
    private var textGap = 0f
    private var strokeWidth = 0f
    private var columnWidth = 0f
    private var dateWidth = 0f
    private var dateHeight = 0f
    private var priceWidth = 0f
    private var priceHeight = 0f
    private var timeWidth = 0f
    private var timeHeight = 0f
    /**
     * Public, so it can be set directly, but doing so skips bindItem and leaves priceText
     * unchanged; onDraw draws nothing while it is null.
     */
    var entity: StaticsList? = null

    init {
        barWidth = DisplayUtils.convertDp2Pixel(20f, mContent)
        baseY = DisplayUtils.convertDp2Pixel(200f, mContent)
        maxBarHeight = DisplayUtils.convertDp2Pixel(150f, mContent)
        gap = DisplayUtils.convertDp2Pixel(10f, mContent)
        textGap = DisplayUtils.convertDp2Pixel(5f, mContent)
        strokeWidth = DisplayUtils.convertDp2Pixel(1f, mContent)
        columnWidth = DisplayUtils.convertDp2Pixel(70f, mContent)
        barPaint.strokeCap = Paint.Cap.ROUND
        barPaint.style = Paint.Style.FILL
        barPaint.isDither = true
        datePaint.strokeCap = Paint.Cap.ROUND
        datePaint.style = Paint.Style.FILL_AND_STROKE
        datePaint.isDither = true
        datePaint.color = Color.parseColor("#FF000000")
        datePaint.textSize = DisplayUtils.convertDp2Pixel(9f, mContent)
        pricePaint.strokeCap = Paint.Cap.ROUND
        pricePaint.style = Paint.Style.FILL_AND_STROKE
        pricePaint.isDither = true
        pricePaint.color = Color.parseColor("#FFFF6E2B")
        pricePaint.textSize = DisplayUtils.convertDp2Pixel(10f, mContent)
        trackPaint.strokeCap = Paint.Cap.ROUND
        trackPaint.style = Paint.Style.FILL_AND_STROKE
        trackPaint.isDither = true
        trackPaint.color = Color.parseColor("#FFFF4729")
    }

    fun bindItem(item: StaticsList) {
        entity = item
        payTimeText = item.payTime.toString()
        priceText = "￥${item.dealPrice2.toString()}"
        // postInvalidate lets binding happen off the UI thread; all drawing work happens later in
        // onDraw.
        postInvalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (entity == null) return
        // A pay time equal to the zeroed timestamp string is still measured and laid out but
        // painted with zero alpha, so the bar keeps the same position as for real dates.
        if (entity?.payTime == "0000-00-00 00:00:00") {
            datePaint.color = Color.parseColor("#00000000")
        } else {
            datePaint.color = Color.parseColor("#FF000000")
        }
        // An absent payTime becomes an empty string, but the fixed 0..10 and 10..19 ranges below
        // expect at least 19 characters.
        val payTime = entity?.payTime ?: ""
        // Date part: first 10 characters of the pay time
        datePaint.getTextBounds(payTime, 0, 10, dateBounds)
        dateWidth = dateBounds.width().toFloat()
        // dateHeight is saved before dateBounds is reused for the time part; it places both the
        // time line and the bar base.
        dateHeight = dateBounds.height().toFloat()
        canvas?.drawText(payTime, 0, 10, (columnWidth - dateWidth) / 2f, baseY, datePaint)
        // Time part: characters 10..19, drawn below the date
        datePaint.getTextBounds(payTime, 10, 19, dateBounds)
        timeWidth = dateBounds.width().toFloat()
        timeHeight = dateBounds.height().toFloat()
        canvas?.drawText(payTime, 10, 19, (columnWidth - timeWidth) / 2f, baseY + dateHeight + textGap, datePaint)
        // With columnWidth 70dp and barWidth 20dp, the bar spans 25dp to 45dp.
        barRect.left = (columnWidth - barWidth) / 2f
        // Bar height is maxBarHeight * percent, so percent 0.5 gives 75dp. The `!!` means onDraw
        // needs a non-null percent.
        barRect.top = baseY - dateHeight - gap - maxBarHeight * entity?.percent!!
        barRect.right = (columnWidth - barWidth) / 2f + barWidth
        barRect.bottom = baseY - dateHeight - gap
        // A new vertical gradient is built each draw because the bar top moves with percent, hence
        // the DrawAllocation suppression.
        val gradient = LinearGradient(
            (dateWidth - barWidth) / 2f,
            baseY - dateHeight - gap - maxBarHeight * entity?.percent!!,
            (dateWidth - barWidth) / 2f,
            baseY - dateHeight - gap,
            Color.parseColor("#FFFF8F2E"),
            Color.parseColor("#FFFF4528"),
            Shader.TileMode.MIRROR
        )
        barPaint.setShader(gradient)
        trackRect.left = 0f
        // The track sits at the bar base across the whole column and is drawn first, so the bar
        // paints over it.
        trackRect.top = baseY - dateHeight - gap + strokeWidth
        trackRect.right = columnWidth
        trackRect.bottom = baseY - dateHeight - gap
        canvas?.drawRect(trackRect, trackPaint)
        canvas?.drawRect(barRect, barPaint)
        pricePaint.getTextBounds(priceText, 0, priceText.length, priceBounds)
        priceWidth = priceBounds.width().toFloat()
        priceHeight = priceBounds.height().toFloat()
        // A zero dealPrice2 only makes the price transparent; it is still measured and positioned.
        if (entity?.dealPrice2 == 0) {
            pricePaint.color = Color.parseColor("#00000000")
        } else {
            pricePaint.color = Color.parseColor("#FFFF6E2B")
        }
        // The baseline sits one text height above the bar top, so the label floats just over the
        // bar at any height.
        canvas?.drawText(
            priceText, (columnWidth - priceWidth) / 2f, baseY - dateHeight - gap - maxBarHeight * entity?.percent!! - priceHeight, pricePaint
        )
    }
}
