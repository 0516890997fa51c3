package com.elrevex.artistmodule.view

import com.elrevex.artistmodule.dialog.detail.OfferTakenDialog
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.DialogFragment
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.widget.AmberSmallTimerView
import com.elrevex.artistmodule.ext.DrawableUtils
import com.elrevex.artistmodule.ext.TextViewUtils

class DealTimerCallback(
    private val activity: ArtistDetailActivity
) : AmberSmallTimerView.RefreshListener {
    override fun onRefresh() {
        // Close the purchase confirmation dialog if it is still showing
        activity.supportFragmentManager.findFragmentByTag(OfferTakenDialog::class.java.simpleName)
            ?.let {
                if (it is DialogFragment) {
                    (activity.supportFragmentManager.findFragmentByTag(OfferTakenDialog::class.java.simpleName) as? DialogFragment)?.dismissAllowingStateLoss()
                }
            }
        TextViewUtils.setTextRes(activity.mBinding.tvButtonWant, R.string.artist_artist_deal)
        activity.mBinding.tvButtonWant.background = DrawableUtils.getDrawable(
            activity,
            R.drawable.bg_radius10_999999
        )
        // Disabling blocks further taps during the two-second wait before the reload.
        activity.mBinding.tvButtonWant.isEnabled = false
        // Posted to the main looper, so reloadDetail runs on the UI thread 2000 ms later; the
        // posted lambda holds the activity until then.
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
