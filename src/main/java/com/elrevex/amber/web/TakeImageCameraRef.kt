/*
 * When invoked, starts WebActivity.openCameraPermissionRequest for the held activity.
 */
package com.elrevex.amber.web

internal class TakeImageCameraRef(private val activity: WebActivity):Function0<Unit> {

    override fun invoke() {
        WebActivity.openCameraPermissionRequest(activity)
    }
}
