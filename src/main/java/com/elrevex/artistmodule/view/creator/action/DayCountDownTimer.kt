/*
 * Counts down in one-second ticks and writes the remaining time as days, hours, minutes and
 * seconds into the header clock text. When the countdown ends, it reloads the home page info for
 * the fragment's creatorId.
 */
package com.elrevex.artistmodule.view.creator.action

import android.os.CountDownTimer
import com.elrevex.artistmodule.ext.AmountFormatUtils

class DayCountDownTimer(milliseconds: Long, fragment: ArtistDynamicFragment) : CountDownTimer(
    milliseconds, 1000
) {
    val fragment: ArtistDynamicFragment

    init {
        this.fragment = fragment
    }

    override fun onTick(millisUntilFinished: Long) {
        val totalSeconds = millisUntilFinished / 1000
        val seconds = (totalSeconds % 60)
        val minutes = (totalSeconds / 60 % 60)
        val hours = (totalSeconds / 3600 % 24)
        // Hours wrap at 24 and days do not, so 90061000 ms gives 90061 s, which splits into 1 day,
        // 1 hour, 1 minute and 1 second.
        val days = (totalSeconds / 3600 / 24)
        fragment.headerBinding.infoTop.tvZcClockTime.text =
            (AmountFormatUtils.formatTwoDigits(days) + "天" + AmountFormatUtils.formatTwoDigits(hours)
                    + "时" + AmountFormatUtils.formatTwoDigits(minutes)
                    + "分" + AmountFormatUtils.formatTwoDigits(seconds) + "秒")
    }

    /**
     * The home page info reloads 1200 ms after the countdown ends, posted on the header view.
     */
    override fun onFinish() {
        fragment.headerBinding.root.postDelayed(object : Runnable {
            override fun run() {
                onDelayedFinish(fragment)
            }
        }, 1200)
    }

    companion object {
        /**
         * Reads creatorId when the delayed runnable runs, not when the timer was created.
         */
        private fun onDelayedFinish(fragment: ArtistDynamicFragment) {
            fragment.viewModel.loadHomePageInfo(fragment.creatorId)
        }
    }
}
