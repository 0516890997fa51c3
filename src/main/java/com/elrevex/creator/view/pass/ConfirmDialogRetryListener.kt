package com.elrevex.creator.view.pass

import dialog.ConfirmDialog

/**
 * Dialog 确认监听器
 * @param dialog 当前对话框
 * @param activity 宿主 Activity
 */
internal class ConfirmDialogRetryListener(
    private val dialog: ConfirmDialog,
    private val activity: PassDetailOldActivity
) : ConfirmDialog.Listener {
    /**
     * Same order as ConfirmDialogListener: dismiss this dialog, then call doScanQrCode.
     */
    override fun onConfirm() {
        dialog.dismiss()
        activity.doScanQrCode()
    }
}
