/*
 * When invoked, sends message 29, then dismisses the activity's openSaleDialog if it is not null.
 */
package com.elrevex.creator.view.pass

import com.elrevex.resourcelib.platform.sendMessage

/**
 * 打开出售对话框动作
 * @param activity 持有 Activity 引用
 */
internal class OpenSaleDialogAction(
    private val activity: PassDetailOldActivity
) : () -> Unit {
    override fun invoke() {
        sendMessage(29)
        activity.openSaleDialog?.dismiss()
    }
}
