/*
 * Compresses a list of images one at a time before upload, replacing each entry in place. zipImg
 * compresses the file at currentZipIndex and, from that compression's callback, recurses to the
 * next index, calling callBack once after the last file. compressFile falls back to the original
 * file whenever Luban fails or returns nothing.
 */
package com.elrevex.resourcelib.utils

import android.content.Context
import android.util.Log
import com.valmelio.resourcelib.utils.album.zipImgPathDir
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

/**
 * 上传前压缩图片
 * @param callBack 回调回压缩后的文件，压缩失败回调原文件
 *
 */
private fun compressFile(
    context: Context,
    files: ArrayList<File>,
    pos: Int,
    callBack: (pos: Int, file: File) -> Unit,
) {
    Luban.with(context)
        .load(files[pos]).ignoreBy(300) // 不压缩的阈值，单位为K
        .setTargetDir(zipImgPathDir(context, "/upload/zip/")) // 缓存压缩图片路径
        .setCompressListener(object : OnCompressListener {
            override fun onStart() {}
            override fun onSuccess(index: Int, listFiles: File?) {
                Log.e("xiang", "压缩后文件大小：" + listFiles?.length())
                if (listFiles == null) {
                    callBack(pos, files[pos])
                } else {
                    callBack(pos, listFiles)
                }
            }

            override fun onError(index: Int, ex: Throwable?) {
                Log.e("xiang", "图片压缩失败！：" + files[pos].absolutePath + '，' + ex?.message)
                callBack(pos, files[pos])
            }
        }).launch()
}

fun zipImg(context: Context, files: ArrayList<File>, currentZipIndex: Int, callBack: () -> Unit) {
    compressFile(context, files, currentZipIndex) { pos, file ->
        files.set(pos, file)
        Log.e("xiang", "继续压缩" + currentZipIndex)
        // Example: with three files starting at 0, indices 0, 1 and 2 are compressed in turn and
        // callBack runs after index 2. currentZipIndex must be a valid index because files[pos] is
        // read first.
        if (currentZipIndex < files.size - 1) {
            zipImg(context, files, currentZipIndex + 1, callBack)
        } else {
            callBack()
        }
    }
}
