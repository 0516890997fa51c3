/*
 * Unpacks the triple and calls its third element with the name, the inner string, the file's
 * absolute path and the inner int.
 */
package com.elrevex.minemodule.view.subscribe

import java.io.File

internal object UploadFileCallback : (Triple<String, Triple<File, String, Int>, (name: String, fileSuffix: String, fileUrl: String, length: Int) -> Unit>) -> Unit {
    override fun invoke(triple: Triple<String, Triple<File, String, Int>, (name: String, fileSuffix: String, fileUrl: String, length: Int) -> Unit>) {
        triple.third.invoke(triple.first, triple.second.second, triple.second.first.absolutePath, triple.second.third)
    }
}
