/*
 * When invoked, starts WebActivity.openAlbumPermissionRequest for the held activity.
 */
package com.elrevex.amber.web

internal class TakeImageAlbumRef(private val activity: WebActivity):Function0<Unit> {

    override fun invoke() {
        WebActivity.openAlbumPermissionRequest(activity)
    }
}
