/*
 * Confirm action of the set-open dialog: it closes the dialog, then calls the view model's
 * toPublic with the selected top amber's id, or an empty id when none is selected.
 */
package com.elrevex.creator.view.pass

import dialogs.SetOpenAmberDialog

internal class SetOpenTopAmberAction(
    private val dialog: SetOpenAmberDialog,
    private val activity: PassDetailActivity,
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        PassDetailActivity.getViewModel(activity).toPublic(
            PassDetailActivity.getSelectedTopAmber(activity)?.amberId ?: ""
        )
    }
}
