package com.elrevex.oldprojectmodule.view.passdynamic

/**
 * Forwards the string argument unchanged to the activity's copy-link handler.
 */
internal class PassDetailCopyLinkClickAction(private val activity: PassDetailActivity) : (String) -> Unit {
    override fun invoke(p1: String) {
        activity.onCopyLinkClickListener(p1)
    }

}
