/*
 * Unpacks a triple and calls its function with the temp ID, the inner text, the file's absolute
 * path and the inner int.
 */
package com.elrevex.chatmodule.view.setting

import java.io.File

object UploadTripleCallback : (
    Triple<
            String,
            Triple<File, String, Int>,
            (tempID: String, msg: String, url: String, msgType: Int) -> Unit>
) -> Unit {
    override fun invoke(
        p1: Triple<String, Triple<File, String, Int>, (tempID: String, msg: String, url: String, msgType: Int) -> Unit>
    ) {
        // Only the file's absolute path is passed on, not the File object, so the callee receives
        // a plain string.
        p1.third(
            p1.first,
            p1.second.second,
            p1.second.first.absolutePath,
            p1.second.third
        )
    }
}
