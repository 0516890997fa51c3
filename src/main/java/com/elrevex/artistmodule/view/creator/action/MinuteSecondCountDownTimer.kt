/*
 * Drives the header sale countdown. Each tick updates the sale time text and the sale progress
 * bar, and the finish reloads the home page info for the fragment's creatorId straight away.
 */
package com.elrevex.artistmodule.view.creator.action

import android.os.CountDownTimer
import com.elrevex.artistmodule.ext.AmountFormatUtils

/**
 * Counts down in one-second ticks and shows hours:minutes:seconds, then reloads the home page info.
 */
class MinuteSecondCountDownTimer(milliseconds: Long, fragment: ArtistDynamicFragment) :
    CountDownTimer(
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
        // Hours do not wrap at 24, so 90061 s shows 25 hours, 1 minute and 1 second.
        val hours = (totalSeconds / 3600)
        fragment.headerBinding.infoTop.tvSaleTime.text =
            (AmountFormatUtils.formatTwoDigits(hours) + ":" + AmountFormatUtils.formatTwoDigits(
                minutes
            )
                    + ":" + AmountFormatUtils.formatTwoDigits(seconds))
        // Each tick divides by the fragment's progressTotal, so it must hold the total duration in
        // milliseconds for the bar to run from 0 toward 1.
        fragment.headerBinding.saleProgressLayout.saleProgress.setProgress(
            1.0f - millisUntilFinished / fragment.progressTotal)
    }

    override fun onFinish() {
        fragment.viewModel.loadHomePageInfo(fragment.creatorId)
    }
}
