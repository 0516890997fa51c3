/*
 * Closes the dialog, then passes the selected amber's id to the view model's toPublic, or an empty
 * string when no amber is selected.
 */
package com.elrevex.creator.view.pass

import dialog.SetOpenAmberDialog

class SetOpenAmberAction(private val dialog: SetOpenAmberDialog, private val activity: PassDetailActivity) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        PassDetailActivity.getViewModel(activity).toPublic(
            PassDetailActivity.getSelectedBottomAmber(activity)?.amberId ?: ""
        )
    }
}
