/*
 * Forwards each invocation, with no arguments, to the activity's onSaveImgToLocalClickListener.
 */
package com.elrevex.creator.view.pass

/**
 * 内部类：保存图片到本地回调
 */
internal class DialogDismissReference(
    private val activity: PassDetailOldActivity
) : () -> Unit {
    override fun invoke() {
        activity.onSaveImgToLocalClickListener()
    }
}
