/*
 * Unpacks a triple and calls its stored callback with the outer string, the inner string, the two
 * Ints of the inner pair and the file's byte length.
 */
package com.elrevex.chatmodule.view.setting

import java.io.File

internal object AutoReplyTripleUploader : (Triple<String, Triple<File, String, Pair<Int, Int>>, (String, String, Int, Int, Long) -> Unit>) -> Unit {
    /**
     * File.length() returns 0 for a missing file, so the callback then gets a zero size.
     */
    override fun invoke(triple: Triple<String, Triple<File, String, Pair<Int, Int>>, (String, String, Int, Int, Long) -> Unit>) {
        //这里调用triple中的回调函数，并传入对应参数
        triple.third(triple.first, triple.second.second, triple.second.third.first, triple.second.third.second, triple.second.first.length())
    }
}
