/*
 * Passes the received string to WebActivity.triggerCopyToClipboard for the held activity.
 */
package com.elrevex.amber.web

internal class ShowEditAbleCopyLinkRef(private val activity: WebActivity):Function1<String, Unit> {

    override fun invoke(p0: String) {
        WebActivity.triggerCopyToClipboard(activity, p0)
    }

}
