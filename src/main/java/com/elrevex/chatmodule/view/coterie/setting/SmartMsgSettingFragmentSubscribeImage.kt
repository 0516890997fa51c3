/*
 * Receives a picked image file and hands it to fragment.uploadImage, with 2 as the first argument
 * and the stored result callback.
 */
package com.elrevex.chatmodule.view.coterie.setting

import java.io.File

class SmartMsgSettingFragmentSubscribeImage(
    private val fragment: SmartMsgSettingFragment,
    private val function: (String, String, Int, Int, Long) -> Unit
) :
    Function1<File, Unit> {
    override fun invoke(file: File) {
        fragment.uploadImage(
            2,
            file,
            function
        )
    }
}
