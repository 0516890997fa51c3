/*
 * Shows a countdown as two-digit day, hour, minute and second fields inflated from a layout, all
 * starting at 00. setTotalTime prepares a private CountDownTimer subclass, and the chained setters
 * style the digits and the separators. start runs the ticker and records its end moment in endAt
 * on the elapsed-realtime clock. About once a second the ticker splits the remaining milliseconds
 * into units; when done, it resets the fields to 00, clears endAt and calls refreshListener.
 * Detaching cancels the ticker, and reattaching while endAt is set builds a new one from the time
 * still left.
 */
package com.elrevex.resourcelib.widget

import android.content.Context
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.elrevex.resourcelib.R
import androidx.core.content.ContextCompat

/**
 * [包含天数] 小型计时器UI
 */
class AmberSmallTimerView : ConstraintLayout, LifecycleObserver {

    /**
     * Null makes start a no-op. setTotalTime sets this and onDestroy clears it, so after destroy,
     * counting needs setTotalTime again.
     */
    private var timer: CountDownTimer? = null

    // 计时总时长与结束时刻(0 表示未在计时)
    private var totalMillis: Long = 0
    private var endAt: Long = 0

    private lateinit var dayView: TextView
    private lateinit var hourView: TextView
    private lateinit var minuteView: TextView
    private lateinit var secondView: TextView

    private var hours: Long = 0
    private var minutes: Long = 0
    private var seconds: Long = 0
    /**
     * Unlike hours, days is not wrapped, so more than 99 days shows three or more digits.
     */
    private var days: Long = 0

    // 刷新数据接口
    var refreshListener: RefreshListener? = null
    interface RefreshListener {
        fun onRefresh()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val owner = if (context is AppCompatActivity) context else null
        // Only an AppCompatActivity context gets the timer cancelled on destroy. In any other
        // context the ticker is only paused while the view is detached.
        owner?.lifecycle?.addObserver(this)

        LayoutInflater.from(context).inflate(R.layout.view_amber_timer_small_layout, this, true)
        dayView = findViewById(R.id.day)
        hourView = findViewById(R.id.hour)
        minuteView = findViewById(R.id.minute)
        secondView = findViewById(R.id.second)

        //默认显示 00
        dayView.text = "00"
        hourView.text = "00"
        minuteView.text = "00"
        secondView.text = "00"

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        timer?.cancel()
        timer = null
        endAt = 0
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // endAt is nonzero only between start and finish or destroy. Remaining time is clamped at
        // 0; for 0, CountDownTimer runs onFinish at once, so the listener still fires.
        if (endAt > 0) {
            timer?.cancel()
            timer = SmallCountdownTicker(maxOf(0L, endAt - SystemClock.elapsedRealtime()), this)
            timer?.start()
        }
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        super.onDetachedFromWindow()
    }

    //设置剩余时间
    fun setTotalTime(time: Long): AmberSmallTimerView {
        timer?.cancel()
        timer = null
        // Clearing endAt here stops a reattach from resuming the previous count before start is
        // called again.
        endAt = 0
        totalMillis = time
        timer = SmallCountdownTicker(time, this)
        return this
    }

    //设置时间文字颜色
    fun setTimeTextColor(color: Int): AmberSmallTimerView {

        // color is a color resource id. It is resolved through ContextCompat for each digit field
        // and for each of the four separators looked up by id.
        dayView.setTextColor(ContextCompat.getColor(context, color))
        hourView.setTextColor(ContextCompat.getColor(context, color))
        minuteView.setTextColor(ContextCompat.getColor(context, color))
        secondView.setTextColor(ContextCompat.getColor(context, color))
        findViewById<TextView>(R.id.daySplitView).setTextColor(ContextCompat.getColor(context, color))
        findViewById<TextView>(R.id.hourSplitView).setTextColor(ContextCompat.getColor(context, color))
        findViewById<TextView>(R.id.minuteSplitView).setTextColor(ContextCompat.getColor(context, color))
        findViewById<TextView>(R.id.secondSplitView).setTextColor(ContextCompat.getColor(context, color))

        return this
    }

    //设置字体大小
    fun setTimeTextSize(sp: Float): AmberSmallTimerView {

        // TextView.textSize takes scaled pixels, so sp applies alike to the four digit fields and
        // their separators.
        dayView.textSize = sp
        hourView.textSize = sp
        minuteView.textSize = sp
        secondView.textSize = sp
        findViewById<TextView>(R.id.daySplitView).textSize = sp
        findViewById<TextView>(R.id.hourSplitView).textSize = sp
        findViewById<TextView>(R.id.minuteSplitView).textSize = sp
        findViewById<TextView>(R.id.secondSplitView).textSize = sp

        return this
    }

    //开始计时
    fun start() {
        if (timer == null) return
        timer?.cancel()
        timer = SmallCountdownTicker(totalMillis, this)
        // start always counts the full totalMillis again, even if an earlier run was partway
        // through.
        endAt = SystemClock.elapsedRealtime() + totalMillis
        timer?.start()
    }

    /**
     * Pads 0 to 9 with a leading zero, so 7 becomes 07. Values of 10 and up print as they are.
     */
    fun formatTime(time: Long): String = if (time < 10) "0$time" else time.toString()

    private class SmallCountdownTicker(time: Long, private val view: AmberSmallTimerView) :
        CountDownTimer(time, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // 剩余时间
            val seconds = millisUntilFinished / 1000
            // 剩余分钟数
            val minutes = seconds / 60
            // Worked example: 90,061,000 ms gives 90061 s and 1501 min. That makes minutes 1,
            // hours 25 wrapped to 1, days 1 and seconds 1, shown as 01 01 01 01.
            view.minutes = minutes % 60
            // 剩余小时数
            val hours = minutes / 60
            view.hours = hours % 24
            view.days = hours / 24
            view.seconds = seconds % 60

            view.dayView.text = view.formatTime(view.days)
            view.hourView.text = view.formatTime(view.hours)
            view.minuteView.text = view.formatTime(view.minutes)
            view.secondView.text = view.formatTime(view.seconds)

        }

        override fun onFinish() {
            view.endAt = 0

            view.dayView.text = "00"
            view.hourView.text = "00"
            view.minuteView.text = "00"
            view.secondView.text = "00"

            // 倒计时结束回调
            view.refreshListener?.onRefresh()

        }
    }

}
