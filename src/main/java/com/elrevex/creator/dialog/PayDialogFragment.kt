package com.elrevex.creator.dialog

import com.valmelio.creator.R

/** Asks before a saved channel is removed from the user's saved channels. */
class PayDialogFragment : CreatorTipDialog(R.string.creator_confirm) {
    interface Callback : CreatorTipDialog.ActionListener

    fun setCallback(callback: Callback) = setActionListener(callback)

    override fun message(): CharSequence = getString(R.string.creator_channel_uncollect_confirm)

    companion object {
        fun create() = PayDialogFragment()
    }
}
