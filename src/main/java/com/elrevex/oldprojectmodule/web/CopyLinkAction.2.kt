package com.elrevex.oldprojectmodule.web

/**
 * p1 is the text copied, passed through unchanged to the fragment.
 */
class CopyLinkAction(private val fragment: WebFragment) : (String) -> Unit{

    override fun invoke(p1: String) {
        fragment.onCopyLinkClickListener(p1)
    }

}
