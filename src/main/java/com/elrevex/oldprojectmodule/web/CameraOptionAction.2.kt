package com.elrevex.oldprojectmodule.web

/**
 * Forwards the camera option choice to the fragment.
 */
class CameraOptionAction(private val fragment: WebFragment) : () -> Unit{

    override fun invoke() {
        fragment.cameraOptionClickListener()
    }
}
