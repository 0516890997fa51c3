/*
 * Unpacks a triple of temp ID, file details and callback. It then calls the callback with the temp
 * ID, the inner text, both ints of the inner pair and the file's byte length.
 */
package com.elrevex.chatmodule.view.setting

import java.io.File

object SendTripleCallback : (
    Triple<
            String,
            Triple<File, String, Pair<Int, Int>>,
            (tempID: String, msg: String, videoLength: Int, msgType: Int, fileSize: Long) -> Unit>
) -> Unit {
    override fun invoke(
        p1: Triple<
                String,
                Triple<File, String, Pair<Int, Int>>,
                (tempID: String, msg: String, videoLength: Int, msgType: Int, fileSize: Long) -> Unit>
    ) {
        // File.length() returns 0 when the file does not exist, so a missing file passes a size of
        // 0.
        p1.third(
            p1.first,
            p1.second.second,
            p1.second.third.first,
            p1.second.third.second,
            p1.second.first.length()
        )
    }
}
