/*
 * Dismisses the dialog, then calls getDeleteMyVideo with the current amber's id, or an empty
 * string if unset.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

internal class PassDetailDeleteMyVideoConfirmAction(
    private val dialog: CloseContentTipDialog,
    private val activity: PassDetailActivity
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        activity.viewModel.getDeleteMyVideo(activity.bottomAmberListEntity?.amberId.orEmpty())
    }

}
