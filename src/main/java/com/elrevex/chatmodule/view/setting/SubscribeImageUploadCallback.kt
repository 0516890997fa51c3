/*
 * Passes a chosen file to the activity's image upload with fixed first argument 2 and the stored
 * callback.
 */
package com.elrevex.chatmodule.view.setting

import java.io.File

class SubscribeImageUploadCallback(
    private val activity: AutoReplyMoreSettingActivity,
    private val callback: (String, String, Int, Int, Long) -> Unit
) : (File) -> Unit {
    override fun invoke(p1: File) {
        activity.uploadImage(2, p1, callback)
    }
}
