/*
 * Closes the delete tip dialog, then requests deletion of the activity's top entry by id, or an
 * empty id when absent.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

class DeleteAmberConfirmAction(private val dialog: CloseContentTipDialog, private val activity: PassDetailActivity) :
    Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
        activity.viewModel.getDeleteAmber(activity.topAmberEntity?.amberId ?: "")
    }
}
