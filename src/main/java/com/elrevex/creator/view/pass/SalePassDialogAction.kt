/*
 * When invoked, sends message 28, then dismisses the activity's salePassDialog if it is not null.
 */
package com.elrevex.creator.view.pass

import com.elrevex.resourcelib.platform.sendMessage

/**
 * 售卖通行证对话框动作
 * @param activity 持有 Activity 引用
 */
internal class SalePassDialogAction(
    private val activity: PassDetailOldActivity
) : () -> Unit {
    override fun invoke() {
        sendMessage(28)
        activity.salePassDialog?.dismiss()
    }
}
