/*
 * Forwards an upload result to the callback held in the triple's third slot. It passes the outer
 * string, the inner string, the file's absolute path and the inner int.
 */
package com.elrevex.chatmodule.view.coterie.setting

import java.io.File
import kotlin.Triple

internal class SmartMsgSettingFragmentUploadResult :
    Function1<Triple<String, Triple<File, String, Int>,
            (String, String, String, Int) -> Unit>, Unit> {
    override fun invoke(p: Triple<String, Triple<File, String, Int>,
            (String, String, String, Int) -> Unit>) {
        p.third(
            p.first,
            p.second.second,
            p.second.first.absolutePath,
            p.second.third
        )
    }
}
