/*
 * Drives the activity's progress view from a CountDownTimer that ticks every 1000 ms. Each tick
 * posts a progress update to the main looper. Finishing cancels the activity's countDownTimer if
 * one is set. The bar starts at 0 only when total equals millisInFuture.
 */
package com.elrevex.creator.view.pass

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import databinding.ActivityPassDetailBinding

/**
 * 定时计时器
 * @property total 总时间（毫秒）
 * @property activity 宿主 Activity
 * @param millisInFuture 计时总时长（毫秒）
 */
internal class CountdownTimerTask(
    private val total: Float,
    private val activity: PassDetailOldActivity,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        Handler(Looper.getMainLooper()).post {
            updateProgress(millisUntilFinished, total, activity)
        }
    }

    override fun onFinish() {
        activity.countDownTimer?.cancel()
    }

    private fun updateProgress(
        millisUntilFinished: Long,
        total: Float,
        activity: PassDetailOldActivity
    ) {
        // This is the elapsed fraction, and dividing the Long by the Float gives a Float: total
        // 10000 with 4000 ms left gives 1 - 0.4 = 0.6.
        val progress: Float = 1 - millisUntilFinished / total
        (activity.binding as ActivityPassDetailBinding).progressView.setProgress(progress)
    }

}
