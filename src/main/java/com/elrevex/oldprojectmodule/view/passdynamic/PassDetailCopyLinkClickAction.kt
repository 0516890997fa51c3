/*
 * Forwards a copy-link click, with its link, to the activity's onCopyLinkClickListener.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

internal class PassDetailCopyLinkClickAction(private val activity: PassDetailActivity) : (String) -> Unit {
    override fun invoke(link: String) {
        activity.onCopyLinkClickListener(link)
    }

}
