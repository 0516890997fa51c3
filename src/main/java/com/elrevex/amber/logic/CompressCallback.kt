/*
 * Turns compression results into one nullable-file callback, so callers only need to check for
 * null; onStart does nothing.
 */
package com.elrevex.amber.logic

import android.util.Log
import top.zibin.luban.OnCompressListener
import java.io.File

class CompressCallback(
    private val path: String,
    private val callback: (File?) -> Unit
) : OnCompressListener {
    override fun onError(index: Int, e: Throwable?) {
        callback(null)
    }

    override fun onStart() {

    }

    override fun onSuccess(index: Int, file: File?) {
        Log.e("xiang", "压缩前路径：$path")
        Log.e("xiang", "压缩后路径：${file?.absolutePath}")
        Log.e("xiang", "压缩后文件大小：${file?.length()}")
        // A reported file that is null or no longer on disk is passed on as null, the same as an
        // error.
        if (file != null && file.exists()) {
            callback(file)
        } else {
            callback(null)
        }
    }
}
