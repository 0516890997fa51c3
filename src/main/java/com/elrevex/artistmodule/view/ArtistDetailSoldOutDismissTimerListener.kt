/*
 * Runs when the small timer refreshes. It closes a pay order dialog that is still showing, turns
 * the want button into a disabled deal state and hides the buy area. Two seconds later it asks the
 * activity to reload the item status. It differs from the plain sold-out listener only by closing
 * the dialog.
 */
package com.elrevex.artistmodule.view

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.widget.AmberSmallTimerView
import com.elrevex.artistmodule.dialog.detail.PayOrderDialog
import com.elrevex.artistmodule.ext.DrawableUtils
import com.elrevex.artistmodule.ext.TextViewUtils

class ArtistDetailSoldOutDismissTimerListener(private val activity: ArtistDetailActivity) : AmberSmallTimerView.RefreshListener {

    override fun onRefresh() {
        val fragmentManager = activity.supportFragmentManager
        // 关闭仍在显示的支付订单弹窗
        if (fragmentManager.findFragmentByTag(PayOrderDialog::class.java.simpleName) as? DialogFragment != null) {
            (fragmentManager.findFragmentByTag(PayOrderDialog::class.java.simpleName) as? DialogFragment)
                ?.dismissAllowingStateLoss()
        }
        TextViewUtils.setTextRes(activity.mBinding.tvButtonWant, R.string.artist_artist_deal)
        activity.mBinding.tvButtonWant.background =
            DrawableUtils.getDrawable(activity, R.drawable.bg_radius10_999999)
        activity.mBinding.tvButtonWant.isEnabled = false
        activity.mBinding.buyLayout.visibility = View.GONE

        // 延迟执行静态方法
        Handler(Looper.getMainLooper()).postDelayed({ resetAfterDelay(activity) }, 2000)
    }

    companion object {
        fun resetAfterDelay(activity: ArtistDetailActivity) {
            activity.refreshAmberStatus()
        }
    }
}
