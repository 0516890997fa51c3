/*
 * Draws one bar of a chart from a bound statistics record: a two-line time caption, a vertical
 * gradient bar whose height scales with the record's fraction, and an amount label above it. bind
 * stores the record and label text and requests a redraw. onDraw measures the first caption line
 * before anything else, because the bar, the second line and the label are all centred on its
 * width.
 */
package com.valmelio.creator.widget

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
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.creator.entity.StatisticsEntity
import com.valmelio.resourcelib.utils.DisplayUtils

class BarItemView : View {
    /**
     * Before drawing it must hold a record with a non-null fraction and a time of at least 18
     * characters, since onDraw indexes characters 0 to 18 and unwraps the fraction.
     */
    var entity: StatisticsEntity? = null

    private var timeWidth: Float = 0f
    private var timeHeight: Float = 0f
    private var moneyWidth: Float = 0f
    private var moneyHeight: Float = 0f
    private var timeLine2Width: Float = 0f
    private var timeLine2Height: Float = 0f

    private var barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var timePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var moneyPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var timeText: String = "2012/02/0220:20:20"
    private var moneyText: String = "￥7666"

    private val timeBounds = Rect()
    private val moneyBounds = Rect()

    private val barRect = RectF()

    private var barWidth = DisplayUtils.convertDp2Pixel(20f, BaseApplication.instance)
    private var baseline = DisplayUtils.convertDp2Pixel(200f, BaseApplication.instance)
    /**
     * Height reached at fraction 1: with 150dp, a fraction of 0.5 puts the bar top 75dp above the
     * baseline.
     */
    private var maxBarHeight = DisplayUtils.convertDp2Pixel(150f, BaseApplication.instance)
    private var textSpacing = DisplayUtils.convertDp2Pixel(5f, BaseApplication.instance)
    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        barPaint.apply {
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.FILL
            isDither = true

        }
        timePaint.apply {
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            isDither = true
            color = Color.parseColor("#FF999999")
        }

        moneyPaint.apply {
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            isDither = true
            color = Color.parseColor("#FFAF855B")
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The first ten characters are drawn at x 0 and need no measuring; their bounds are
        // measured next to place everything else.
        canvas?.drawText(entity?.time ?: "",0,10,0f,baseline,timePaint)
        timePaint.getTextBounds(entity?.time ?: "",0,10,timeBounds)
        timeWidth = timeBounds.width().toFloat()
        timeHeight = timeBounds.height().toFloat()
        timePaint.getTextBounds(entity?.time ?: "",10,18, timeBounds)
        timeLine2Width = timeBounds.width().toFloat()
        timeLine2Height = timeBounds.height().toFloat()
        // Characters 10 to 18 form the second line, centred under the first and one line height
        // plus spacing lower.
        canvas?.drawText(entity?.time ?: "",10,18,
            (timeWidth - timeLine2Width) / 2f ,baseline + timeHeight + textSpacing ,timePaint)
        barRect.apply {
            left = (timeWidth - barWidth) / 2f
            top = baseline - maxBarHeight * entity?.percent!!
            right = (timeWidth - barWidth) / 2f + barWidth
            // The bar stops one caption height plus spacing above the baseline, clear of the
            // caption.
            bottom = baseline - timeHeight - textSpacing
        }

        val startColor = Color.parseColor("#FFF3E1BD")
        val endColor = Color.parseColor("#FFAE8359")
        // The gradient spans exactly the bar's top and bottom, light at the top and dark at the
        // bottom.
        val linearGradient = LinearGradient(
            (timeWidth - barWidth) / 2f,
            baseline - maxBarHeight * entity?.percent!!,
            (timeWidth - barWidth) / 2f,
            baseline - timeHeight - textSpacing,
            startColor,
            endColor,
            Shader.TileMode.MIRROR
        )
        barPaint.shader = linearGradient
        canvas?.drawRect(barRect, barPaint)


        moneyPaint.getTextBounds(moneyText,0, moneyText.length, moneyBounds)
        moneyWidth = moneyBounds.width().toFloat()
        moneyHeight = moneyBounds.height().toFloat()
        // Centred on the caption width, with its baseline one label height above the bar top.
        canvas?.drawText(moneyText,(timeWidth - moneyWidth) / 2f,baseline - maxBarHeight * entity?.percent!! - moneyHeight,
            moneyPaint)
    }

    fun bind(item: StatisticsEntity) {
        entity = item
        timeText = item.time.toString()
        moneyText = "￥"+ item.money
        // postInvalidate allows bind from any thread; the redraw follows on the UI thread.
        postInvalidate()
    }
}
