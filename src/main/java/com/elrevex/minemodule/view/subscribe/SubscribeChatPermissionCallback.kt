/*
 * When permission is granted, opens the activity's record dialog with type 2 and the given
 * callback; a denial does nothing.
 */
package com.elrevex.minemodule.view.subscribe

internal class SubscribeChatPermissionCallback(
    private val activity: SubscribeReplayActivity,
    private val callback: (name: String, audioUrl: String, suffix: String, length: Int) -> Unit
) : (Boolean) -> Unit {

    override fun invoke(permission: Boolean) {
        if (!permission) return

        activity.openRecordDialog(2, callback)
    }

}
