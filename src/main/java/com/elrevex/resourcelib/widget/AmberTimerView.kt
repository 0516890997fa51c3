/*
 * Inflates an hour, minute and second layout showing 00. When its context is an AppCompatActivity,
 * it registers as a lifecycle observer so ON_DESTROY cancels and drops the timer field. It also
 * keeps a finish callback and a callback taking a Long, each replaced by its setter.
 */
package com.elrevex.resourcelib.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.elrevex.resourcelib.R

/**
 *
 * 高级定时器UI
 */
class AmberTimerView : ConstraintLayout, LifecycleObserver {

    private var timer: CountDownTimer? = null

    /**
     * Each setter overwrites the previous listener, so only one of each is kept.
     */
    private var onFinishListener: (() -> Unit)? = null
    private var onTimeClockListener: ((Long) -> Unit)? = null

    private lateinit var hourView: TextView
    private lateinit var minuteView: TextView
    private lateinit var secondView: TextView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val owner = if (context is AppCompatActivity) context else null
        owner?.lifecycle?.addObserver(this)

        LayoutInflater.from(context).inflate(R.layout.view_amber_timer_layout, this, true)
        hourView = findViewById(R.id.hour)
        minuteView = findViewById(R.id.minute)
        secondView = findViewById(R.id.second)

        //默认显示 00
        hourView.text = "00"
        minuteView.text = "00"
        secondView.text = "00"

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // The ?. calls leave a null timer untouched, so destroy before any timer exists does
        // nothing.
        timer?.cancel()
        timer = null
    }

    fun setOnFinishListener(listener: () -> Unit) {
        onFinishListener = listener
    }

    fun setOnTimeClockListener(onTimeClockListener: (Long) -> Unit) {
        this.onTimeClockListener = onTimeClockListener
    }

}
