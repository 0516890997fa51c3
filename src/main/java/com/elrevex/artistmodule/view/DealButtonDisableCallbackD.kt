/*
 * When the small timer finishes, it locks the want button into a disabled, grey deal state, hides
 * the timer, and schedules a detail reload.
 */
package com.elrevex.artistmodule.view

import android.os.Handler
import android.os.Looper
import android.view.View
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.widget.AmberSmallTimerView
import com.elrevex.artistmodule.ext.DrawableUtils
import com.elrevex.artistmodule.ext.TextViewUtils

class DealButtonDisableCallbackD(
    private val activity: ArtistDetailActivity
) : AmberSmallTimerView.RefreshListener {
    override fun onRefresh() {
        TextViewUtils.setTextRes(
            activity.mBinding.tvButtonWant,
            R.string.artist_artist_deal
        )
        activity.mBinding.tvButtonWant.setBackground(
            DrawableUtils.getDrawable(
                activity,
                R.drawable.bg_radius10_999999
            )
        )
        // Disabling the button keeps it from accepting taps while the delayed reload is pending.
        activity.mBinding.tvButtonWant.setEnabled(false)
        activity.mBinding.timerLayout.setVisibility(View.GONE)
        // The reload is posted to the main looper with a two-second delay (2000 ms). The posted
        // block holds the activity until it runs.
        Handler(Looper.getMainLooper()).postDelayed({
            activity.reloadDetail()
        }, 2000)
    }
}
