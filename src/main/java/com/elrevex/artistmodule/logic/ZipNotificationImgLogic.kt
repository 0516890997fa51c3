/*
 * Turns an image, given as a local path or a URL, into a small bitmap and reports it through
 * markResult. setParams must set imgUrl before run is called; run then compresses a local file
 * directly or first has Glide download the URL into a file. compressAsync shrinks the image to
 * about 100 pixels on its longer side and writes it as a JPEG. zipNotificationImg then passes that
 * JPEG to Luban and decodes Luban's output. A failed load or a failed Luban step yields the share
 * logo bitmap, while a failed downsample carries on with the original file.
 */
package com.elrevex.artistmodule.logic

import com.valmelio.resourcelib.utils.album.zipImgPathDir
import com.valmelio.resourcelib.ext.addUrlZipParams
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.bumptech.glide.Glide
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.utils.getAppCacheDir
import com.valmelio.resourcelib.base.BaseApplication
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.Locale
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class ZipNotificationImgLogic: BaseAsynLogic() {

    /**
     * Source of the image, either a local file path or a URL; it stays empty when setParams finds
     * no imgUrl.
     */
    var imgUrl = ""

    override fun run() {
        // All work leaves the caller's thread, and the result arrives later through markResult
        // from whichever thread finishes the chain.
        Thread {
            // A path counts as local only when it lacks the http prefix and the file exists, so an
            // empty imgUrl fails the exists check and goes to Glide.
            if (!imgUrl.startsWith("http") && File(imgUrl).exists()) {
                zipNotificationImg(BaseApplication.getInstance(), imgUrl) { zipBitmap ->
                    markResult(4, zipBitmap)
                }
            } else {
                Glide.with(BaseApplication.getInstance())
                    .asFile()
                    .load(imgUrl.addUrlZipParams())
                    .thumbnail()
                    .into(object : com.bumptech.glide.request.target.CustomTarget<File>() {
                        override fun onLoadCleared(drawable: Drawable?) {
                            // A cleared load still reports a result, the share logo, so the caller
                            // is not left without a bitmap.
                            markResult(4, BitmapFactory.decodeResource(BaseApplication.getInstance().resources,R.mipmap.ic_share_logo))
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            // A failed load also reports a result, using the share logo.
                            markResult(4, BitmapFactory.decodeResource(BaseApplication.getInstance().resources,R.mipmap.ic_share_logo))
                        }

                        override fun onResourceReady(
                            resource: File,
                            transition: com.bumptech.glide.request.transition.Transition<in File>?
                        ) {
                            // The downloaded file goes through the same compression chain as a
                            // local path.
                            zipNotificationImg(BaseApplication.getInstance(), resource.absolutePath) { zipBitmap ->
                                markResult(4, zipBitmap)
                            }
                        }
                    })
            }
        }.start()
    }

    /**
     * 压缩图片并保存到缓存目录
     *
     * @param srcPath 原图路径
     */
    fun compressAsync(srcPath: String, callBack: ((File) -> Unit)) {
        Thread{
            try {
                val options = BitmapFactory.Options()
                // The first decode reads only the dimensions without allocating pixels, and the
                // flag is reset so the second decode returns a real bitmap.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(srcPath, options)
                options.inJustDecodeBounds = false

                val w = options.outWidth.toFloat()
                val h = options.outHeight.toFloat()
                val hh = 100f
                val ww = 100f

                // Scale is the whole-number ratio of the longer side to 100: 1200x800 gives 12, a
                // square 500x500 falls to the last branch and gives 5, and 50x80 gives 0, which is
                // raised to 1. The decoder may round inSampleSize down to a power of two, so 12
                // acts as 8 and yields 150x100.
                var scale: Float
                if (w > h && w > ww) {
                    scale = (w / ww).toInt().toFloat()
                } else if (w < h && h > hh) {
                    scale = (h / hh).toInt().toFloat()
                } else {
                    scale = (w / ww).toInt().toFloat()
                }
                // This covers small images and unreadable files, whose negative bounds also
                // truncate to zero.
                if (scale <= 0) {
                    scale = 1f
                }
                options.inSampleSize = scale.toInt()

                val bitmap = BitmapFactory.decodeFile(srcPath, options)
                val cacheDir = getAppCacheDir(BaseApplication.getInstance())
                // The output is named by the current time in milliseconds inside the app cache
                // directory.
                val compressed = File(cacheDir, Date().time.toString() + ".jpg")
                val bos = BufferedOutputStream(FileOutputStream(compressed))
                try {
                    // Quality 100 keeps JPEG loss low, since the size saving comes from the
                    // sampled decode. If decoding returned null, this call throws, the partial
                    // file is deleted and the outer catch takes over.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                    bos.flush()
                } catch (e: Exception) {
                    compressed.delete()
                    throw e
                } finally {
                    bos.close()
                }

                if (compressed.exists()) {
                    callBack(compressed)
                } else {
                    callBack(File(srcPath))
                }
            } catch (e: Exception) {
                // Any failure hands back the original path, so the chain continues with the
                // unscaled image.
                callBack(File(srcPath))
            }
        }.start()
    }

    /**
     * Runs the downsample and then Luban compression, and hands callback a bitmap: the compressed
     * result, or the share logo when Luban fails or leaves no file.
     */
    fun zipNotificationImg(context: Context, s:String, callback: ((Bitmap) -> Unit)){
        compressAsync(s) { zipWithAndHeightFile->
            Luban.with(context)
                .load(zipWithAndHeightFile.absolutePath)
                .setTargetDir(zipImgPathDir(context,"/share/zip/"))
                .filter {
                    // GIF files are not compressed
                    if (TextUtils.isEmpty(zipWithAndHeightFile.absolutePath)) {
                        // A blank path is also kept out of compression.
                        false
                    } else !zipWithAndHeightFile.absolutePath.lowercase(Locale.getDefault()).endsWith(".gif")
                }
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                    }

                    override fun onSuccess(index: Int, file: File?) {
                        Log.e("tester", "压缩前路径：" + zipWithAndHeightFile.absolutePath)
                        Log.e("tester", "压缩后路径：" + file?.absolutePath)
                        Log.e("tester", "压缩后文件大小：" + file?.length())

                        // A missing output file falls back to the share logo rather than a null
                        // bitmap.
                        if (file != null && file.exists()) {
                            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                            callback.invoke(bitmap)
                        } else {
                             val bitmap = BitmapFactory.decodeResource(BaseApplication.getInstance().resources,R.mipmap.ic_share_logo)
                            callback.invoke(bitmap)
                        }
                    }

                    override fun onError(index: Int, e: Throwable?) {
                         val bitmap = BitmapFactory.decodeResource(BaseApplication.getInstance().resources,R.mipmap.ic_share_logo)
                        callback.invoke(bitmap)
                    }

                }).launch()
        }
    }

    override fun setParams(params: Map<Any,Any>) {
        // A missing key leaves imgUrl empty, and any other value is turned into a string with
        // toString.
        this.imgUrl = params["imgUrl"]?.toString() ?: ""
    }


}
