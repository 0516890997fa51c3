/*
 * Hands a recorded file to the activity's uploadAudio with type 3 and passes the upload callback
 * through.
 */
package com.elrevex.minemodule.view.subscribe

import java.io.File

internal class UpdateChatFileCallback(
    private val activity: SubscribeReplayActivity,
    private val uploadCallback: (String, String, Int, Int, Long) -> Unit
) : (File) -> Unit {

    override fun invoke(file: File) {
        activity.uploadAudio(3, file, uploadCallback)
    }

}
