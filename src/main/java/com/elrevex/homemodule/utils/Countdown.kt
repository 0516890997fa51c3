package com.elrevex.homemodule.utils

import android.os.CountDownTimer

/**
 * A countdown from [from] milliseconds, telling its tick listener the time left every interval (and
 * 0 at the end), then its finish listener. Built with from(…).interval(…)…start().
 */
class Countdown private constructor(private val millis: Long) {
    interface TickListener {
        fun onTick(l: Long)
    }

    interface FinishListener {
        fun onFinish()
    }

    private var interval = 1000L
    private var tickListener: TickListener? = null
    private var finishListener: FinishListener? = null
    private var timer: CountDownTimer? = null

    fun interval(millis: Long) = apply { interval = millis }

    fun setTickListener(listener: TickListener) = apply { tickListener = listener }

    fun setFinishListener(listener: FinishListener) = apply { finishListener = listener }

    fun start(): Countdown {
        timer?.cancel()
        timer = object : CountDownTimer(millis, interval) {
            override fun onTick(millisUntilFinished: Long) {
                tickListener?.onTick(millisUntilFinished)
            }

            override fun onFinish() {
                tickListener?.onTick(0)
                finishListener?.onFinish()
            }
        }.start()
        return this
    }

    companion object {
        fun from(millis: Long) = Countdown(millis)
    }
}
