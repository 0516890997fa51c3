package com.elrevex.oldprojectmodule.web

/**
 * Forwards the tap to onSaveImgToLocalClickListener; holds only the activity.
 */
class SaveImgToLocalAction(private val activity: WebActivity) : () -> Unit {
    override fun invoke() {
        activity.onSaveImgToLocalClickListener()
    }
}
