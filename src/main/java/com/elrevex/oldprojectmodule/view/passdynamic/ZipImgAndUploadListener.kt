/*
 * Turns the image compressor's callbacks into one byte-array callback: on success it reads the
 * compressed file, and on error it passes null.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

import android.util.Log
import java.io.File
import top.zibin.luban.OnCompressListener

class ZipImgAndUploadListener(
    private val path: String,
    private val callback: (ByteArray?) -> Unit
) : OnCompressListener {
    override fun onStart() {

    }

    override fun onSuccess(index: Int, compressFile: File?) {
        Log.e("xiang", "压缩前路径：$path")
        Log.e("xiang", "压缩后路径：${compressFile?.absolutePath}")
        Log.e("xiang", "压缩后文件大小：${compressFile?.length()}")

        // If the compressed file is null or missing, the uncompressed file at path is read and
        // sent instead.
        if (compressFile != null && compressFile.exists()) {
            callback(compressFile.readBytes())
        } else {
            callback(File(path).readBytes())
        }
    }

    /**
     * The error is dropped, and callers only see a null array.
     */
    override fun onError(index: Int, e: Throwable?) {
        callback(null)
    }
}
