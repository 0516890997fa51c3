/*
 * Unpacks the triple and calls its third element with the name, the inner string, both ints of the
 * inner pair and the file's length in bytes, which is 0 for a missing file.
 */
package com.elrevex.minemodule.view.subscribe

import java.io.File

internal object UploadRecordCallback : (Triple<String, Triple<File, String, Pair<Int, Int>>, (name: String, file: String, seconds: Int, minRange: Int, length: Long) -> Unit>) -> Unit {
    override fun invoke(triple: Triple<String, Triple<File, String, Pair<Int, Int>>, (name: String, file: String, seconds: Int, minRange: Int, length: Long) -> Unit>) {
        triple.third.invoke(triple.first, triple.second.second, triple.second.third.first, triple.second.third.second, triple.second.first.length())
    }
}
