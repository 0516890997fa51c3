/*
 * Unpacks a triple and calls its stored callback with the outer string, the inner string, the
 * file's absolute path and the inner Int, in that order.
 */
package com.elrevex.chatmodule.view.setting

import java.io.File

internal object AutoReplyTripleInvoker : (Triple<String, Triple<File, String, Int>, (String, String, String, Int) -> Unit>) -> Unit {
    override fun invoke(triple: Triple<String, Triple<File, String, Int>, (String, String, String, Int) -> Unit>) {
        //这里调用triple中的回调函数，并传入对应参数
        triple.third(triple.first, triple.second.second, triple.second.first.absolutePath, triple.second.third)
    }
}
