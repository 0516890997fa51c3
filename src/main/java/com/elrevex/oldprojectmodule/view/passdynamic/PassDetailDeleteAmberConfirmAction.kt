/*
 * Dismisses the dialog, then requests deletion of the current amber; a missing entity sends an
 * empty id.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

internal class PassDetailDeleteAmberConfirmAction(
    private val dialog: CloseContentTipDialog,
    private val activity: PassDetailActivity
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        activity.viewModel.getDeleteAmber(activity.bottomAmberListEntity?.amberId.orEmpty())
    }

}
