/*
 * Passes a chosen file to the fragment's image upload with the value 1 and the stored completion
 * callback.
 */
package com.elrevex.chatmodule.view.setting

import java.io.File

internal class ViewsImageUploadAction(
    private val fragment: AutoReplySettingFragment,
    private val callback: (String, String, Int, Int, Long) -> Unit
) : (File) -> Unit {

    override fun invoke(file: File) {
        fragment.uploadImage(1, file, callback)
    }
}
