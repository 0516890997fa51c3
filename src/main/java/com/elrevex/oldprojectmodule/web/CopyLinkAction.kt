package com.elrevex.oldprojectmodule.web

/**
 * Passes the link string unchanged to onCopyLinkClickListener on the activity.
 */
class CopyLinkAction(private val activity: WebActivity) : (String) -> Unit {
    override fun invoke(link: String) {
        activity.onCopyLinkClickListener(link)
    }
}
