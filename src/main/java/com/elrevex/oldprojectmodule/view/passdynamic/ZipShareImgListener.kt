/*
 * Feeds a share image's compressed bytes to the callback, or null when compression fails; onStart
 * does nothing.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

import android.util.Log
import java.io.File
import top.zibin.luban.OnCompressListener

class ZipShareImgListener(
    private val path: String,
    private val callback: (ByteArray?) -> Unit//返回压缩后的Array
) : OnCompressListener {
    override fun onStart() {

    }

    override fun onSuccess(index: Int, compressFile: File?) {
        Log.e("xiang", "压缩前路径：$path")
        Log.e("xiang", "压缩后路径：${compressFile?.absolutePath}")
        Log.e("xiang", "压缩后文件大小：${compressFile?.length()}")

        // When no compressed file exists, the callback gets the original file's bytes read from
        // path.
        if (compressFile != null && compressFile.exists()) {
            callback(compressFile.readBytes())
        } else {
            callback(File(path).readBytes())
        }
    }

    /**
     * The error itself is not passed on; the callback receives only null.
     */
    override fun onError(index: Int, e: Throwable?) {
        callback(null)
    }
}
