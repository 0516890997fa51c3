package com.elrevex.artistmodule.view

import com.elrevex.artistmodule.dialog.detail.PayOrderDialog
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.widget.AmberSmallTimerView
import com.elrevex.artistmodule.ext.DrawableUtils
import com.elrevex.artistmodule.ext.TextViewUtils

class DismissDialogTimerCallback(
    private val activity: ArtistDetailActivity
) : AmberSmallTimerView.RefreshListener {
    override fun onRefresh() {
        // Close the pay order dialog if it is still showing
        activity.supportFragmentManager.findFragmentByTag(PayOrderDialog::class.java.simpleName)
            ?.let {
                if (it is DialogFragment) {
                    (activity.supportFragmentManager.findFragmentByTag(PayOrderDialog::class.java.simpleName) as? DialogFragment)?.dismissAllowingStateLoss()
                }
            }
        TextViewUtils.setTextRes(activity.mBinding.tvButtonWant, R.string.artist_artist_deal)
        activity.mBinding.tvButtonWant.background = DrawableUtils.getDrawable(
            activity,
            R.drawable.bg_radius10_999999
        )
        activity.mBinding.tvButtonWant.isEnabled = false
        // Unlike DealTimerCallback, this also hides the whole timer layout.
        activity.mBinding.timerLayout.visibility = View.GONE
        // Runs reloadDetail on the main thread after 2000 ms; the pending lambda keeps a reference
        // to the activity until it runs.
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
