package com.elrevex.creator.dialog

import com.valmelio.creator.R

/** Asks before the viewing right of an unlocked amber is handed on and shared. */
class ShareDialog : CreatorTipDialog(R.string.creator_confirm) {
    interface Callback : CreatorTipDialog.ActionListener

    fun setCallback(callback: Callback) = setActionListener(callback)

    override fun message(): CharSequence = getString(R.string.creator_un_lock_confirm)

    companion object {
        fun newInstance() = ShareDialog()
    }
}
