/*
 * Closes the delete dialog, then asks the view model to delete the selected amber by id.
 */
package com.elrevex.creator.view.pass

import dialog.DeleteConfirmDialog

class DeleteAmberAction(private val dialog: DeleteConfirmDialog, private val activity: PassDetailActivity) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        // When no amber is selected, an empty id is sent.
        PassDetailActivity.getViewModel(activity).deleteAmber(
            PassDetailActivity.getSelectedBottomAmber(activity)?.amberId ?: ""
        )
    }
}
