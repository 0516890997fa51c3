/*
 * Passes a chosen file to the fragment's image upload with the value 3 and the stored completion
 * callback.
 */
package com.elrevex.chatmodule.view.setting

import java.io.File

internal class UpdateImageUploadAction(
    private val fragment: AutoReplySettingFragment,
    private val callback: (String, String, Int, Int, Long) -> Unit
) : (File) -> Unit {

    override fun invoke(file: File) {
        fragment.uploadImage(3, file, callback)
    }
}
