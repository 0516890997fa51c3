/*
 * Confirm action of the delete dialog: it closes the dialog, then has the view model delete the
 * selected top amber, sending an empty id when none is selected.
 */
package com.elrevex.creator.view.pass

import dialogs.DeleteConfirmDialog

internal class DeleteTopAmberAction(
    private val dialog: DeleteConfirmDialog,
    private val activity: PassDetailActivity,
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        PassDetailActivity.getViewModel(activity).deleteAmber(
            PassDetailActivity.getSelectedTopAmber(activity)?.amberId ?: ""
        )
    }
}
