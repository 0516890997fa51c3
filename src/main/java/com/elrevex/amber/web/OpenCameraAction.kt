/*
 * Zero-argument callback that forwards to the activity's camera option click handler.
 */
package com.elrevex.amber.web

internal class OpenCameraAction(
    private val activity: WebActivity
) : () -> Unit {
    override fun invoke() {
        activity.cameraOptionClickListener()
    }
}
