/*
 * Adapts WebActivity's camera option listener into a no-argument function.
 */
package com.elrevex.oldprojectmodule.web

class CameraOptionClickFunction(private val receiver: WebActivity) : () -> Unit {
    override fun invoke() {
        receiver.cameraOptionClickListener()
    }
}
