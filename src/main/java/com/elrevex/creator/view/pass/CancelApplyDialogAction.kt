/*
 * When invoked, sends message 30, then dismisses the activity's cancelApplyDialog if it is not
 * null.
 */
package com.elrevex.creator.view.pass

import com.elrevex.resourcelib.platform.sendMessage

/**
 * 取消申请对话框动作
 * @param activity 持有 Activity 引用
 */
internal class CancelApplyDialogAction(
    private val activity: PassDetailOldActivity
) : () -> Unit {
    override fun invoke() {
        sendMessage(30)
        activity.cancelApplyDialog?.dismiss()
    }
}
