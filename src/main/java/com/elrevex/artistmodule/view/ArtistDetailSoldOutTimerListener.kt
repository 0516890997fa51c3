/*
 * When the timer refreshes, shows the want button as a disabled deal state and hides the buy area.
 * After two seconds, the activity reloads the item status.
 */
package com.elrevex.artistmodule.view

import android.os.Handler
import android.os.Looper
import android.view.View
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.widget.AmberSmallTimerView
import com.elrevex.artistmodule.ext.DrawableUtils
import com.elrevex.artistmodule.ext.TextViewUtils

class ArtistDetailSoldOutTimerListener(private val activity: ArtistDetailActivity) : AmberSmallTimerView.RefreshListener {
    override fun onRefresh() {
        TextViewUtils.setTextRes(activity.mBinding.tvButtonWant, R.string.artist_artist_deal)
        activity.mBinding.tvButtonWant.background =
            DrawableUtils.getDrawable(activity, R.drawable.bg_radius10_999999)
        activity.mBinding.tvButtonWant.isEnabled = false
        activity.mBinding.buyLayout.visibility = View.GONE

        // 延迟执行静态方法
        Handler(Looper.getMainLooper()).postDelayed({ resetAfterDelay(activity) }, 2000)
    }

    companion object {
        /**
         * Reached only through the delayed post above.
         */
        fun resetAfterDelay(activity: ArtistDetailActivity) {
            activity.refreshAmberStatus()
        }
    }
}
