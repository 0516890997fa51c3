package com.elrevex.oldprojectmodule.web

/**
 * Forwards the save-image tap to the fragment.
 */
class SaveImgToLocalAction(private val fragment: WebFragment) : () -> Unit{

    override fun invoke() {
        fragment.onSaveImgToLocalClickListener()
    }

}
