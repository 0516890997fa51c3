/*
 * Produces a small album bitmap for the notification music player and reports it through
 * markResult under key 4. run works on a background thread. An "http" string, or a path with no
 * file behind it, is first fetched to a local file by Glide. An existing local file is used
 * directly. Both routes go through zipNotificationImg, which downsamples to about 100 pixels,
 * writes a JPEG, runs Luban on it and decodes the result. setParams must come before run, because
 * imgUrl is read inside the thread.
 */
package com.elrevex.musicplayermodule.logic

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.ext.getShareTempFilePath
import com.valmelio.resourcelib.utils.album.zipImgPathDir
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.Locale

@Logic("通知栏音乐播放器专辑图片压缩")
class ZipNotificationImgLogic : BaseAsynLogic() {

    private var imgUrl: String = ""

    override fun setParams(params: Map<Any, Any>) {
        // A missing key leaves an empty string. No file exists for it, so run sends it down the
        // Glide branch.
        imgUrl = params["imgUrl"]?.toString() ?: ""
    }

    override fun run() {
        // The result arrives later through markResult, so run itself returns immediately.
        Thread {
            if (imgUrl.startsWith("http") || !File(imgUrl).exists()) {
                Glide.with(BaseApplication.instance)
                    .asFile()
                    .load(imgUrl.addUrlZipParams())
                    .thumbnail()
                    .into(object : CustomTarget<File>() {
                        override fun onLoadCleared(placeholder: Drawable?) {
                            // A cleared load and a failed load both report the bundled logo, so
                            // key 4 still receives a bitmap.
                            markResult(4, BitmapFactory.decodeResource(BaseApplication.instance.resources,R.mipmap.ic_share_logo))
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            markResult(4, BitmapFactory.decodeResource(BaseApplication.instance.resources,R.mipmap.ic_share_logo))
                        }

                        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                            // Glide hands over the downloaded file, which then takes the same
                            // compression path as a local file.
                            zipNotificationImg(BaseApplication.instance, resource.absolutePath) {
                                markResult(4, it)
                            }
                        }
                    })
            } else {
                zipNotificationImg(BaseApplication.instance, imgUrl) { markResult(4, it) }
            }
        }.start()
    }

    fun zipNotificationImg(context: Context, path: String, callback: (bitmap: Bitmap) -> Unit) {
        //按宽高缩小到约100像素的文件
        zipImgForWithAndHeight(path) { currentFile ->
            Luban.with(context).load(currentFile.absolutePath)
                .setTargetDir(zipImgPathDir(context, "/share/zip/"))
                .filter { !TextUtils.isEmpty(currentFile.absolutePath) && !currentFile.absolutePath.lowercase(Locale.getDefault()).endsWith(".gif") }
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                    }

                    // Luban reports the index of the loaded file. Only one file is loaded here.
                    override fun onSuccess(index: Int, compressFile: File?) {
                        Log.e("mira", "压缩前路径：${currentFile.absolutePath}")
                        Log.e("mira", "压缩后路径：${compressFile?.absolutePath}")
                        Log.e("mira", "压缩后文件大小：${compressFile?.length()}")
                        //压缩完成回调结果
                        if (compressFile == null || !compressFile.exists()) {
                            callback(BitmapFactory.decodeFile(currentFile.absolutePath))
                        } else {
                            callback(BitmapFactory.decodeFile(compressFile.absolutePath))
                        }
                    }

                    override fun onError(index: Int, e: Throwable?) {
                        // Any Luban failure reports the logo rather than the downsampled file.
                        callback(BitmapFactory.decodeResource(BaseApplication.instance.resources,R.mipmap.ic_share_logo))
                    }

                }).launch()
        }
    }

    /**
     * Runs on its own thread. It hands callBack the downsampled JPEG, or the source file when any
     * step throws.
     */
    private fun zipImgForWithAndHeight(srcPath: String, callBack: (currentFile: File) -> Unit) {
        Thread {
            try {
                val newOpts = BitmapFactory.Options()
                // 开始读入图片，此时把options.inJustDecodeBounds 设回true，这里只获取图片的宽高获取，并不加载到内存
                newOpts.inJustDecodeBounds = true
                // Only the bounds are decoded here, which fills outWidth and outHeight without
                // allocating pixels.
                BitmapFactory.decodeFile(srcPath, newOpts)
                newOpts.inJustDecodeBounds = false
                val w = newOpts.outWidth
                val h = newOpts.outHeight
                val hh = 100f // 这里设置高度100f

                // 计算缩放比，由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
                var be = if (w > h && w > hh) { // be=1表示不缩放；如果宽度大的话根据宽度固定大小缩放
                    (newOpts.outWidth / hh).toInt()
                } else if (w < h && h > hh) { // 如果高度高的话根据高度固定大小缩放
                    (newOpts.outHeight / hh).toInt()
                } else {
                    (newOpts.outWidth / hh).toInt()
                }
                // For 1200x800, be is 1200/100 = 12. The decoder rounds the sample size down to a
                // power of two, 8, giving 150x100. For 80x60 the else branch gives 0, which
                // becomes 1.
                if (be <= 0) be = 1
                newOpts.inSampleSize = be // 设置缩放比例
                //压缩（设置bitmapOptions属性）
                // 新的压缩图片
                // 开始压缩图片，注意此时已经把options.inJustDecodeBounds 设回false了
                val bitmap = BitmapFactory.decodeFile(srcPath, newOpts)
                val dirPath = getShareTempFilePath(BaseApplication.instance)
                // The name is the current millisecond, so two calls in the same millisecond write
                // the same file.
                val currentFile = File(dirPath, "${Date().time}.jpg")
                // 保存图片
                val bos = BufferedOutputStream(FileOutputStream(currentFile))
                try {
                    // Quality 100 keeps the full JPEG quality. The size reduction comes from
                    // inSampleSize and later Luban.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                    bos.flush()
                } catch (e: Exception) {
                    // A partial file is removed and the error rethrown, so the outer catch falls
                    // back to the source path.
                    currentFile.delete()
                    throw e
                } finally {
                    bos.close()
                }
                if (currentFile.exists()) callBack(currentFile) else callBack(File(srcPath))
            } catch (e: Exception) {
                // This also catches an undecodable image, where decodeFile yields null and
                // compress throws.
                callBack(File(srcPath))
            }
        }.start()
    }
}
