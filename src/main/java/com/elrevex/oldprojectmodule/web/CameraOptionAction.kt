package com.elrevex.oldprojectmodule.web

/**
 * Forwards the tap to cameraOptionClickListener; holds only the activity.
 */
class CameraOptionAction(private val activity: WebActivity) : () -> Unit {
    override fun invoke() {
        activity.cameraOptionClickListener()
    }
}
