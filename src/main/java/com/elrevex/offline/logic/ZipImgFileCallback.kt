/*
 * Wraps a File callback as a function object that forwards the file unchanged.
 */
package com.elrevex.offline.logic

import java.io.File

internal class ZipImgFileCallback(private val callBack: (File) -> Unit) : (File) -> Unit {
    override fun invoke(zipFile: File) {
        callBack(zipFile)
    }
}
