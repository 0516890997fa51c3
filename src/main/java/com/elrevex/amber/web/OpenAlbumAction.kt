/*
 * Zero-argument callback that forwards to the activity's album option click handler.
 */
package com.elrevex.amber.web

internal class OpenAlbumAction(
    private val activity: WebActivity
) : () -> Unit {
    override fun invoke() {
        activity.albumOptionClickListener()
    }
}
