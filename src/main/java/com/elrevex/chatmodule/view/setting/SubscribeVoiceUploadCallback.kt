/*
 * Starts the activity's voice upload with fixed first argument 2 and the stored callback.
 */
package com.elrevex.chatmodule.view.setting

class SubscribeVoiceUploadCallback(
    private val activity: AutoReplyMoreSettingActivity,
    private val callback: (String, String, String, Int) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // With false it returns early, so no upload starts.
        if (!p1) {
            return
        }

        activity.uploadVoice(2, callback)
    }
}
