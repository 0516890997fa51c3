package com.elrevex.creator.view.creator

// Save-image-to-local action of the editable share dialog.
internal class ShareDialogSaveAction(private val receiver: Any?) : () -> Unit {

    /**
     * receiver must be a CreatorNewFragment, or this cast fails on click.
     */
    override fun invoke() {
        (receiver as CreatorNewFragment).onSaveImgToLocalClickListener()
    }
}
