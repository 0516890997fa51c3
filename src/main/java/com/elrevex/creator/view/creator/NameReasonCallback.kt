/*
 * Closes the name-and-reason dialog when the user confirms, then submits the entered name and
 * reason through viewModelOf(fragment).submitApply.
 */
package com.elrevex.creator.view.creator

import com.elrevex.creator.dialog.NameReasonDialog

class NameReasonCallback(private val dialog: NameReasonDialog, private val fragment: CreatorNewFragment) :
    NameReasonDialog.OnConfirmListener {

    override fun onConfirm(name: String, reason: String) {
        dialog.dismiss()
        viewModelOf(fragment).submitApply(name, reason)
    }
}
