/*
 * Passes a chosen file to the activity's image upload with fixed first argument 1 and the stored
 * callback.
 */
package com.elrevex.chatmodule.view.setting

import java.io.File

class ViewsImageUploadCallback(
    private val activity: AutoReplyMoreSettingActivity,
    private val callback: (String, String, Int, Int, Long) -> Unit
) : (File) -> Unit {
    override fun invoke(p1: File) {
        activity.uploadImage(1, p1, callback)
    }
}
