/*
 * Forwards a camera option click to the fragment's cameraOptionClickListener.
 */
package com.elrevex.oldprojectmodule.web

class CameraOptionClickRef(private val receiver: WebFragment) : () -> Unit {

    override fun invoke() {
        receiver.cameraOptionClickListener()
    }

}
