/*
 * Dismisses the held tip dialog first and then sends message 31, the reverse of the activity-based
 * dialog actions.
 */
package com.elrevex.creator.view.pass

import com.elrevex.resourcelib.platform.sendMessage
import dialog.TipDialog

/**
 * 提示弹窗关闭动作
 * @param dialog 当前弹窗实例
 */
internal class DismissTipDialogAction(
    private val dialog: TipDialog
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        sendMessage(31)
    }
}
