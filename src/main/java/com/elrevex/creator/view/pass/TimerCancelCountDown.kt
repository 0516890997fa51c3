/*
 * Counts down in one-second ticks, posting each header progress update to the main thread. When it
 * finishes, it cancels whatever timer the activity holds at that moment.
 */
package com.elrevex.creator.view.pass

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper

class TimerCancelCountDown(
    private val totalMillis: Float,
    private val activity: PassDetailActivity,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        Handler(Looper.getMainLooper()).post {
            TimerCancelCountDown.updateProgress(millisUntilFinished, totalMillis, activity)
        }
    }

    override fun onFinish() {
        // The activity's timer is read again after the null check, and the safe call skips the
        // cancel if that second read is null.
        if (PassDetailActivity.getCountDownTimer(activity) != null) {
            val timer = PassDetailActivity.getCountDownTimer(activity)
            timer?.cancel()
        }
    }

    companion object {
        private fun updateProgress(millisUntilFinished: Long, totalMillis: Float, activity: PassDetailActivity) {
            val headerInfoBinding = PassDetailActivity.getHeaderInfoBinding(activity)
            // Example: with totalMillis 10000 and 4000 left, progress is 1 - 0.4 = 0.6; the Long
            // is divided by the Float, so no integer truncation occurs.
            headerInfoBinding.progressView.setProgress(1 - millisUntilFinished / totalMillis)
        }
    }
}
