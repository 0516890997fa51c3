/*
 * Draws one text string at textX and textY with textPaint, and ties the view to its host
 * activity's lifecycle. When the view is created inside an AppCompatActivity, it registers as an
 * observer, so destroying the activity clears animating and cancels any animator. getRandomY picks
 * a vertical position that sits between the top padding plus randomMargin and the bottom padding
 * of the measured height.
 */
package com.elrevex.creator.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.util.Random
import com.valmelio.resourcelib.utils.DisplayUtils

/**
 * 水印视图
 */
class VideoWaterMarkView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr), LifecycleObserver {

    @Volatile
    var randomMargin = 0f

    @Volatile
    var textY: Float? = null

    @Volatile
    var animating: Boolean = false

    var animator: ValueAnimator? = null

    @Volatile
    var textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    val textBounds = Rect()

    var text: String = ""

    var markIndex = -1

    var mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    var textX: Float = -1f

    var edgePadding: Float = 0f

    init {
        val appCompatActivity =
            if (context is AppCompatActivity) context else null
        appCompatActivity?.lifecycle?.addObserver(this)

        edgePadding = DisplayUtils.convertDp2Pixel(12f, context)
    }


    /**
     * The random draw is folded into the inclusive range minY..maxY. For example, with edgePadding
     * 36, randomMargin 0 and height 200, minY is 36 and maxY is 164, so a draw of 150 gives 150 %
     * 129 + 36 = 57.
     */
    private fun getRandomY(): Int {
        val random = Random()
        val minY = (edgePadding + randomMargin).toInt()
        val maxY = (measuredHeight - edgePadding).toInt()
        return random.nextInt(maxY) % (maxY - minY + 1) + minY
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // A null textY draws the text with its baseline at 0.
        canvas?.drawText(text, textX, textY ?: 0f, textPaint)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        animating = false
        animator?.cancel()
    }
}
