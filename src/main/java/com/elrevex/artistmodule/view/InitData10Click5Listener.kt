package com.elrevex.artistmodule.view

import android.view.View
import androidx.fragment.app.DialogFragment
import payment.PayOrderDialog
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.entity.LoginInfo
import com.elrevex.resourcelib.widget.AmberSmallTimerView
import text.TextViewUtils
import click.ViewClickHelper

class InitData10Click5Listener(val activity: ArtistDetailActivity, val info: LoginInfo) : AmberSmallTimerView.RefreshListener {

    override fun onRefresh() {

        // An open pay dialog is closed when the countdown ends; state-loss dismissal avoids a
        // crash after state is saved.
        val dialog = activity.supportFragmentManager.findFragmentByTag(PayOrderDialog::class.java.simpleName)

        if (dialog is DialogFragment) {
            activity.supportFragmentManager.findFragmentByTag(PayOrderDialog::class.java.simpleName)?.let {
                (it as? DialogFragment)?.dismissAllowingStateLoss()
            }
        }

        // The button shows its post-countdown text and the bottom bar hides.
        TextViewUtils.setText(activity.binding.tvButtonWant, R.string.artist_want_button_5)
        activity.binding.bottomLayout.visibility = View.GONE
        ViewClickHelper.setClickListener(activity.binding.tvButtonWant, InitData10Click5Refresh(activity, info))
    }
}
