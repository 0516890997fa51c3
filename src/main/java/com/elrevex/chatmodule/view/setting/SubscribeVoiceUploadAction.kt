/*
 * Starts the fragment's voice upload with the value 2 and the stored callback, but only when the
 * Boolean it receives is true.
 */
package com.elrevex.chatmodule.view.setting

internal class SubscribeVoiceUploadAction(
    private val fragment: AutoReplySettingFragment,
    private val callback: (String, String, String, Int) -> Unit
) : (Boolean) -> Unit {

    override fun invoke(granted: Boolean) {
        if (!granted) return

        fragment.uploadVoice(2, callback)
    }
}
