package com.elrevex.oldprojectmodule.web

/**
 * Forwards the tap to albumOptionClickListener; holds only the activity.
 */
class AlbumOptionAction(private val activity: WebActivity) : () -> Unit {
    override fun invoke() {
        activity.albumOptionClickListener()
    }
}
