/*
 * Forwards each received link string unchanged to the activity's onCopyLinkClickListener.
 */
package com.elrevex.creator.view.pass

/**
 * 内部类：复制链接回调
 */
internal class CopyToClipboardReference(
    private val activity: PassDetailOldActivity
) : (String) -> Unit {
    override fun invoke(link: String) {
        activity.onCopyLinkClickListener(link)
    }
}
