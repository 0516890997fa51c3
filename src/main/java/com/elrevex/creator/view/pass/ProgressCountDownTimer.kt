/*
 * Counts down millisInFuture in one-second ticks; on each tick it posts a main-thread update that
 * fills the header progress view by the fraction of totalMillis already elapsed. Finishing does
 * nothing.
 */
package com.elrevex.creator.view.pass

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper

class ProgressCountDownTimer(
    private val totalMillis: Float,
    private val activity: PassDetailActivity,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        Handler(Looper.getMainLooper()).post {
            ProgressCountDownTimer.updateProgress(millisUntilFinished, totalMillis, activity)
        }
    }

    override fun onFinish() = Unit

    companion object {
        private fun updateProgress(millisUntilFinished: Long, totalMillis: Float, activity: PassDetailActivity) {
            val headerInfoBinding = PassDetailActivity.getHeaderInfoBinding(activity)
            // Example: with totalMillis 60000 and 15000 left, progress is 1 - 0.25 = 0.75; the
            // Long divides by the Float, so nothing is truncated.
            headerInfoBinding.progressView.setProgress(1.0f - millisUntilFinished / totalMillis)
        }
    }
}
