package com.elrevex.creator.view.pass

import dialog.ConfirmDialog

/**
 * Dialog 按钮确认监听器
 * @param dialog 当前对话框实例
 * @param activity 宿主 Activity
 */
internal class ConfirmDialogListener(
    private val dialog: ConfirmDialog,
    private val activity: PassDetailOldActivity,
) : ConfirmDialog.Listener {
    /**
     * Closes this dialog first, then calls doScanQrCode on the host activity.
     */
    override fun onConfirm() {
        dialog.dismiss()
        activity.doScanQrCode()
    }
}
