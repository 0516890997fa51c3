/*
 * Closes the open tip dialog, then calls getChangeToPublic with the activity's top entry id, or an
 * empty id when absent.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

class SetOpenAmberConfirmAction(
    private val dialog: OpenContentTipDialog,
    private val activity: PassDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
        activity.viewModel.getChangeToPublic(activity.topAmberEntity?.amberId ?: "")
    }
}
