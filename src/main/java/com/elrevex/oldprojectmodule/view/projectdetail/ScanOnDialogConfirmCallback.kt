/*
 * Confirm action for a GoToUpdateMusicDialog that closes the dialog first, then asks the activity
 * to start scanning.
 */
package com.elrevex.oldprojectmodule.view.projectdetail

/**
 * 关闭弹窗并跳转到扫码
 */
internal class ScanOnDialogConfirmCallback(
    private val dialog: GoToUpdateMusicDialog,
    private val activity: PassDetailReversionActivity
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        activity.scan()
    }

}
