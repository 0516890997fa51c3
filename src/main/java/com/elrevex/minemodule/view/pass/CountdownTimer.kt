/*
 * Counts down in one-second ticks, writing the remaining time as hh:mm:ss into the activity's
 * quantityText and reloading statistics when the count reaches zero.
 */
package com.elrevex.minemodule.view.pass

import android.os.CountDownTimer
import utils.formatTwoDigits

/**
 * 倒计时更新时分秒
 */
class CountdownTimer(
    millisInFuture: Long,
    private val activity: PassDetailReversionActivity
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        val totalSeconds = millisUntilFinished / 1000
        val seconds = totalSeconds % 60
        val minutes = (totalSeconds / 60) % 60
        // Hours are not wrapped, so 90061000 ms gives 25:01:01.
        val hours = totalSeconds / 3600
        activity.quantityText.value =
            hours.formatTwoDigits() + ":" + minutes.formatTwoDigits() + ":" +
                    seconds.formatTwoDigits()
    }

    override fun onFinish() {
        activity.viewModel?.loadStatistics(activity.specialId)
    }

}
