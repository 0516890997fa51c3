/*
 * Adapts Luban's compression listener to one callback. On success it hands over the compressed
 * file's bytes, and in every other outcome it hands over null.
 */
package com.elrevex.artistmodule.view.tabdynamic.adapter

import android.util.Log
import top.zibin.luban.OnCompressListener
import java.io.File

/**
 * 压缩结果回调：成功时回调压缩后文件的字节，失败时回调 null
 */
internal class ImageCompressCallback constructor(private val path: String, private val l: (bytes: ByteArray?) -> Unit) : OnCompressListener {

    override fun onSuccess(index: Int, file: File?) {
        Log.e("ShareCompress", "压缩前路径：" + path)
        Log.e("ShareCompress", "压缩后路径：" + file?.absolutePath)
        Log.e("ShareCompress", "压缩后文件大小：" + file?.length())
        // A null or missing output file gives the same null result as onError.
        if (file != null && file.exists()) {
            l(file.readBytes())
        } else {
            l(null)
        }
    }

    override fun onStart() {
    }

    override fun onError(index: Int, e: Throwable?) {
        l(null)
    }
}
