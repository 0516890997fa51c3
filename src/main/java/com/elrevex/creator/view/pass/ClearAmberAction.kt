/*
 * Closes the delete dialog, then asks the view model to delete the selected amber's video.
 */
package com.elrevex.creator.view.pass

import dialog.DeleteConfirmDialog

class ClearAmberAction(private val dialog: DeleteConfirmDialog, private val activity: PassDetailActivity) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        // When no amber is selected, an empty id is sent.
        PassDetailActivity.getViewModel(activity).deleteVideo(
            PassDetailActivity.getSelectedBottomAmber(activity)?.amberId ?: ""
        )
    }
}
