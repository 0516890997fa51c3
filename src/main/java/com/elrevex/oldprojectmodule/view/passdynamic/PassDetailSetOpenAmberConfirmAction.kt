/*
 * Dismisses the dialog, then asks the view model to make the current amber public; an unset entity
 * sends an empty id.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

internal class PassDetailSetOpenAmberConfirmAction(
    private val dialog: OpenContentTipDialog,
    private val activity: PassDetailActivity
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        activity.viewModel.getChangeToPublic(activity.bottomAmberListEntity?.amberId.orEmpty())
    }

}
