/*
 * Luban compression listener that passes the compressed image's bytes to the callback, falls back
 * to the bytes of the file at path when no output file exists, and passes null on error.
 */
package com.elrevex.oldprojectmodule.web

import android.util.Log
import java.io.File
import top.zibin.luban.OnCompressListener

class ZipShareImgCompressListener(private val path: String, private val callback: (imgByteArray: ByteArray?) -> Unit) : OnCompressListener {
    override fun onSuccess(index: Int, compressFile: File?) {
        Log.e("xiang", "压缩前路径：$path")
        Log.e("xiang", "压缩后路径：${compressFile?.absolutePath}")
        Log.e("xiang", "压缩后文件大小：${compressFile?.length()}")
        if (null != compressFile && compressFile.exists()) {
            //结果
            callback(compressFile.readBytes())
        } else {
            // With a null or missing output file, the original image's bytes are sent instead.
            callback(File(path).readBytes())
        }
    }

    override fun onStart() = Unit

    override fun onError(index: Int, e: Throwable?) {
        callback(null)
    }

}
