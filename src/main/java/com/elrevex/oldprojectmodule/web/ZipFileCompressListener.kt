/*
 * Luban compression listener that logs the path before and after compression and the output size.
 * It then reports the compressed file's path, or the original path when no compressed file exists.
 * Errors report a fixed message instead.
 */
package com.elrevex.oldprojectmodule.web

import android.util.Log

import java.io.File

import top.zibin.luban.OnCompressListener

class ZipFileCompressListener(
    private val path: String,
    private val okListener: (String) -> Unit,
    private val errorListener: (String) -> Unit
) : OnCompressListener {
    override fun onStart() {

    }

    override fun onSuccess(index: Int, compressFile: File?) {
        Log.e("ImgZip", "压缩前路径：$path")
        Log.e("ImgZip", "压缩后路径：${compressFile?.absolutePath}")
        Log.e("ImgZip", "压缩后文件大小：${compressFile?.length()}")
        val s = if (compressFile != null && compressFile.exists()) compressFile.absolutePath else path
        okListener.invoke(s)
    }

    override fun onError(index: Int, e: Throwable?) {
        errorListener.invoke("图片处理失败！")
    }
}
