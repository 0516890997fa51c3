/*
 * Counts down in four two-digit boxes for days, hours, minutes and seconds, driven by an Android
 * CountDownTimer. Callers build the timer with startCountdown, which only prepares it, and then
 * call startTimer to run it. Each tick splits the remaining milliseconds into fields, refreshes
 * the boxes, hides the day box and its separator when less than a day is left, and reports elapsed
 * time to the tick listener. When its context is an AppCompatActivity, the view observes that
 * activity's lifecycle and cancels the timer on destroy.
 */
package com.elrevex.resourcelib.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.elrevex.resourcelib.R
import java.text.SimpleDateFormat
import java.util.Locale
import androidx.core.content.ContextCompat
import com.valmelio.resourcelib.utils.DisplayUtils

class AmberColorTimerView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), LifecycleObserver {
    lateinit var dayView: TextView
    lateinit var hourView: TextView
    lateinit var minuteView: TextView
    lateinit var secondView: TextView
    private var timer: CountDownTimer? = null
    private var days: Long = 0
    private var hours: Long = 0
    private var minutes: Long = 0
    private var seconds: Long = 0

    private var tickListener: ((Long) -> Unit)? = null
    private var finishListener: (() -> Unit)? = null

    init {
        // Any other kind of context is not observed, so the timer is then not cancelled
        // automatically.
        val act = context as? AppCompatActivity
        act?.lifecycle?.addObserver(this)
        LayoutInflater.from(context).inflate(R.layout.view_amber_color_timer_layout, this, true).also {
            dayView = findViewById(R.id.day)
            hourView = findViewById(R.id.hour)
            minuteView = findViewById(R.id.minute)
            secondView = findViewById(R.id.second)
            // 初始都补0
            dayView.text = "00"
            hourView.text = "00"
            minuteView.text = "00"
            secondView.text = "00"
        }
    }

    fun applyLargeStyle() {
        // The dp value is converted to pixels and used as both width and height, giving square
        // boxes of 30dp. The small style uses 25dp with smaller text.
        val miniSize = DisplayUtils.convertDp2Pixel(30F, context).toInt()
        applyViewStyle(miniSize, dayView,20F)
        applyViewStyle(miniSize, hourView,20F)
        applyViewStyle(miniSize, minuteView,20F)
        applyViewStyle(miniSize, secondView,20F)
    }
    fun applySmallStyle() {
        val miniSize = DisplayUtils.convertDp2Pixel(25F, context).toInt()
        applyViewStyle(miniSize, dayView,16F)
        applyViewStyle(miniSize, hourView,16F)
        applyViewStyle(miniSize, minuteView,16F)
        applyViewStyle(miniSize, secondView,16F)
    }
    /**
     * id is a color resource id, resolved through ContextCompat for each box.
     */
    fun applyTextColor(id: Int) {
        dayView.setTextColor(ContextCompat.getColor(context,id))
        hourView.setTextColor(ContextCompat.getColor(context,id))
        minuteView.setTextColor(ContextCompat.getColor(context,id))
        secondView.setTextColor(ContextCompat.getColor(context,id))
    }
    fun applyViewStyle(size: Int, view: TextView, textSize: Float) {
        view.apply {
            // The existing params are changed and set back, which makes the view request a new
            // layout. The boxes already have params from the inflated layout.
            val layoutParams = layoutParams
            layoutParams.width = size
            layoutParams.height = size
            this.layoutParams = layoutParams
            setTextSize(textSize)
        }
    }

    fun startCountdown(millisInFuture: Long): AmberColorTimerView {
        // Any running timer is cancelled before it is replaced, so two timers never write to the
        // same boxes.
        timer?.cancel()
        timer = null
        // Zero leaves no timer, so a later startTimer does nothing and the boxes keep their
        // current text.
        if (millisInFuture == 0L)
            return this
        timer = null
        // Ticks every 1000 ms, but it is only built here and does not run until startTimer.
        timer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onFinish() {
                // The last tick can come before zero, so onFinish writes 00 to every box before
                // calling the finish listener.
                dayView.text = "00"
                hourView.text = "00"
                minuteView.text = "00"
                secondView.text = "00"
                finishListener?.invoke()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Example: 90061000 ms left is 90061 s. That gives seconds 1, minutes 1501 % 60 =
                // 1, hours 25 % 24 = 1 and days 1, shown as 01 01 01 01.
                seconds = (millisUntilFinished / 1000) % 60
                minutes = (millisUntilFinished / (1000 * 60)) % 60
                hours = (millisUntilFinished / (1000 * 60 * 60)) % 24
                days = millisUntilFinished / (1000 * 60 * 60 * 24)
                dayView.text = formatTwoDigits(days)
                hourView.text = formatTwoDigits(hours)
                minuteView.text = formatTwoDigits(minutes)
                secondView.text = formatTwoDigits(seconds)
                // Passes elapsed time, not remaining time: with 10000 ms in total and 7000 left,
                // the listener gets 3000.
                tickListener?.invoke(millisInFuture - millisUntilFinished)
                dayView.visibility = if (days == 0L) View.GONE else View.VISIBLE
                findViewById<View>(R.id.daySplitView).visibility = if (days == 0L) View.GONE else View.VISIBLE

                Log.e(
                    "xiaoming",
                    millisUntilFinished.toString() + ",倒计时===" + SimpleDateFormat(
                        "dd HH:mm:ss",
                        Locale.CHINESE
                    ).format(millisUntilFinished)
                )
            }
        }
        return this
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        timer?.cancel()
        timer = null
    }

    fun startTimer() {
        // Does nothing until startCountdown has built a timer with a nonzero duration.
        timer?.start()
    }

    fun formatTwoDigits(value: Long): String {
        // Pads only single digits, so 7 becomes 07 and a day count of 120 stays 120.
        return if (value < 10) "0$value" else value.toString()
    }

    fun setOnTimeClockListener(onTimeClockListener: ((Long) -> Unit)) {
        this.tickListener = onTimeClockListener
    }

    fun setOnFinishListener(listener: (() -> Unit)) {
        this.finishListener = listener
    }
}
