package com.elrevex.creator.view.creator

// Copy-link action of the editable share dialog.
internal class ShareDialogCopyLinkAction(private val receiver: Any?) : (String) -> Unit {

    /**
     * receiver must be a CreatorNewFragment; the link text passes through unchanged.
     */
    override fun invoke(link: String) {
        (receiver as CreatorNewFragment).onCopyLinkClickListener(link)
    }
}
