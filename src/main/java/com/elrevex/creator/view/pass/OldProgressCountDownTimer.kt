/*
 * Updates the activity's progress view on each 1000 ms tick by posting to the main looper.
 * onFinish does nothing, so the bar keeps whatever value the last tick set. The bar starts at 0
 * only when total equals millisInFuture.
 */
package com.elrevex.creator.view.pass

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import databinding.ActivityPassDetailBinding

/**
 * 定时进度条计时器
 * @param total 总时长（毫秒）
 * @param activity 宿主 Activity
 * @param millisInFuture 计时总时长
 */
internal class OldProgressCountDownTimer(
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
        // 计时完成后不执行任何操作
    }

    private fun updateProgress(
        millisUntilFinished: Long,
        total: Float,
        activity: PassDetailOldActivity
    ) {
        // This is the elapsed fraction: total 60000 with 15000 ms left gives 1 - 0.25 = 0.75.
        val progress = 1.0f - millisUntilFinished / total
        val binding = activity.binding as ActivityPassDetailBinding
        binding.progressView.setProgress(progress)
    }
}
