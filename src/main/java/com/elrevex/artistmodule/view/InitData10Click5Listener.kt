/*
 * Timer refresh listener that closes any open pay-order dialog, then gives the want button a new
 * label, hides the bottom layout and rebinds the button so a click fetches identity.
 */
package com.elrevex.artistmodule.view

import android.view.View
import androidx.fragment.app.DialogFragment
import com.elrevex.artistmodule.dialog.detail.PayOrderDialog
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.entity.LoginInfo
import com.elrevex.resourcelib.widget.AmberSmallTimerView
import com.elrevex.artistmodule.ext.TextViewUtils
import com.elrevex.artistmodule.ext.ViewClickHelper

class InitData10Click5Listener(val activity: ArtistDetailActivity, val info: LoginInfo) : AmberSmallTimerView.RefreshListener {

    override fun onRefresh() {

        // The dialog is looked up by the PayOrderDialog simple-name tag, and
        // dismissAllowingStateLoss lets it close even after the activity's state is saved.
        val dialog = activity.supportFragmentManager.findFragmentByTag(PayOrderDialog::class.java.simpleName)

        if (dialog is DialogFragment) {
            activity.supportFragmentManager.findFragmentByTag(PayOrderDialog::class.java.simpleName)?.let {
                (it as? DialogFragment)?.dismissAllowingStateLoss()
            }
        }

        TextViewUtils.setTextRes(activity.mBinding.tvButtonWant, R.string.artist_want_button_5)
        activity.mBinding.bottomLayout.visibility = View.GONE
        // The button is rebound through ViewClickHelper to InitData10Click5Refresh with the same
        // user info.
        ViewClickHelper.onSingleClick(activity.mBinding.tvButtonWant, InitData10Click5Refresh(activity, info))
    }
}
