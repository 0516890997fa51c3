package com.elrevex.artistmodule.view

import android.os.Handler
import android.os.Looper
import android.view.View
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.widget.AmberSmallTimerView
import com.elrevex.artistmodule.ext.DrawableUtils
import com.elrevex.artistmodule.ext.TextViewUtils

class SoldOutTimerCallback(
    private val activity: ArtistDetailActivity
) : AmberSmallTimerView.RefreshListener {
    override fun onRefresh() {
        TextViewUtils.setTextRes(activity.mBinding.tvButtonWant, R.string.artist_artist_deal)
        activity.mBinding.tvButtonWant.background = DrawableUtils.getDrawable(
            activity,
            R.drawable.bg_radius10_999999
        )
        activity.mBinding.tvButtonWant.isEnabled = false
        activity.mBinding.timerLayout.visibility = View.GONE
        // Waits 2000 ms on the main looper before calling reloadDetail; the button stays disabled
        // during the wait.
        Handler(Looper.getMainLooper()).postDelayed({
            refreshData(activity)
        }, 2000)
    }

    companion object {
        private fun refreshData(activity: ArtistDetailActivity) {
            activity.reloadDetail()
        }
    }
}
