/*
 * Passes a picked image file to fragment.uploadImage with 1 as the first argument, the counterpart
 * of the variant that passes 2.
 */
package com.elrevex.chatmodule.view.coterie.setting

import java.io.File

class SmartMsgSettingFragmentViewsImage(
    private val fragment: SmartMsgSettingFragment,
    private val function: (String, String, Int, Int, Long) -> Unit
) :
    Function1<File, Unit> {
    override fun invoke(file: File) {
        fragment.uploadImage(
            1,
            file,
            function
        )
    }
}
