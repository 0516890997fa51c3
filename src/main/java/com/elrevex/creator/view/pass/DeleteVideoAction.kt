/*
 * Zero-argument action that closes the delete confirmation dialog, then asks the fragment's view
 * model to delete the selected item's video by its amberId.
 */
package com.elrevex.creator.view.pass

import dialogs.DeleteConfirmDialog

internal class DeleteVideoAction(
    private val dialog: DeleteConfirmDialog,
    private val fragment: ContentManageFragment
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        val viewModel = fragment.viewModel
        val publishItem = fragment.selectedPublishItem()
        // With no selected item, an empty string is passed instead of skipping the call.
        viewModel.deleteVideo(publishItem?.amberId.orEmpty())
    }
}
