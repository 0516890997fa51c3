/*
 * When invoked, sends message 27, then dismisses the activity's publishDialog if it is not null.
 */
package com.elrevex.creator.view.pass

import com.elrevex.resourcelib.platform.sendMessage

/**
 * 发布对话框动作
 * @param activity 持有 Activity 引用
 */
internal class PublishDialogAction(
    private val activity: PassDetailOldActivity
) : () -> Unit {
    override fun invoke() {
        sendMessage(27)
        activity.publishDialog?.dismiss()
    }
}
