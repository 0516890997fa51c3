/*
 * Fetches digital album details and short share links through LogicRouter asynchronous calls, and
 * prepares share images by downloading, saving and compressing them. Results land in
 * MutableLiveData holders that the accessor functions at the end return. For images, downloadImg
 * loads a bitmap with Glide, saveAndZip writes it as a PNG on a new thread, and zipShareImg
 * compresses that file with Luban. It then hands the bytes back to the public method, which posts
 * to shareHeadImg or weiboShareInfoObs. Updates use postValue, which is callable from the
 * background thread that saveAndZip starts.
 */
package com.elrevex.musicplayermodule.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.elrevex.oldprojectmodule.entity.AlbumInfoEntity
import com.elrevex.oldprojectmodule.entity.Share
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.utils.album.zipImgPathDir
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.Locale
import kotlin.Triple
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class SpecialViewModel : ViewModel() {
    private val errorMsg = MutableLiveData<String>()
    private val albumInfoEntityObs = MutableLiveData<AlbumInfoEntity>()
    /**
     * Holds the share info, the decoded compressed bitmap, and the caller's type passed through
     * unchanged.
     */
    internal val shareHeadImg = MutableLiveData<Triple<Share, Bitmap, Int>>()
    /**
     * Holds title and description as a pair, then the link, then the compressed image bytes.
     */
    internal val weiboShareInfoObs = MutableLiveData<Triple<Pair<String, String>, String, ByteArray?>>()
    private val shortLinkObs = MutableLiveData<String>()

    /**
     * 【MUSIC-数字专辑详情】
     * @param albumId: String
     */
    fun getAlbumInfo(albumId: String = "", shareUrlUserUuid: String) {
        // getUserLoginInfo is called once per entry; when it returns null, the id and token go
        // into the params map as null.
        LogicRouter.asynExecute(
            label = "MUSIC-数字专辑详情",
            params = mapOf(
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "albumId" to albumId,
                "share_url_user_uuid" to shareUrlUserUuid
            )
        ) {
            if (it.isSuccess()) {
                try {
                    // Gson parses the string form of it.data. A parse failure posts the same raw
                    // data to errorMsg as a failed request, so observers see no difference between
                    // the two.
                    val albumInfoEntity = Gson().fromJson<AlbumInfoEntity>(
                        "${it.data}",
                        AlbumInfoEntity::class.java
                    )
                    albumInfoEntityObs.postValue(albumInfoEntity)
                } catch (e: Exception) {
                    e.printStackTrace()
                    errorMsg.postValue("${it.data}")
                }
            } else {
                errorMsg.postValue("${it.data}")
            }
        }
    }

    fun downloadShareHeadImg(context: Context, shareInfo: Share, type: Int) {
        // A null from compression means Luban failed; the result is dropped, and neither
        // shareHeadImg nor errorMsg gets a value.
        downloadImg(shareInfo.img) { filePath ->
            zipShareImg(context, filePath) { bytes ->
                if (bytes == null) {
                    return@zipShareImg
                }
                shareHeadImg.postValue(Triple(shareInfo, BitmapFactory.decodeByteArray(bytes, 0, bytes.size), type))
            }
        }
    }

    fun downloadWeiboShareImg(imgUrl: String, title: String, des: String, link: String) {
        // Zip parameters are added to the URL before download, and the application context is
        // used. The bytes are posted as they are, not decoded into a bitmap.
        downloadImg(imgUrl.addUrlZipParams()) { filePath ->
            zipShareImg(BaseApplication.getInstance(), filePath) { bytes ->
                if (bytes == null) {
                    return@zipShareImg
                }
                weiboShareInfoObs.postValue(Triple(Pair(title, des), link, bytes))
            }
        }
    }

    /**
     * The callback runs only from onResourceReady. A failed load does not override onLoadFailed,
     * so it reaches no callback.
     */
    private fun downloadImg(url: String?, callback: ((filePath: String) -> Unit)) {
        Glide.with(BaseApplication.getInstance())
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    saveAndZip(resource, callback)
                }
                // No view displays this bitmap, so there is nothing to release here.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    private fun zipShareImg(
        context: Context,
        path: String,
        callback: (bytes: ByteArray?) -> Unit,
    ) {
        Luban.with(context)
            .load(path)
            .ignoreBy(18)
            .setTargetDir(zipImgPathDir(context, "/share/zip/"))
            // GIFs and empty paths are not compressed
            .filter {
                // Checks the captured path rather than the filter's own argument; with a single
                // loaded path both are the same.
                !TextUtils.isEmpty(path) && !path.lowercase(Locale.getDefault())
                    .endsWith(".gif")
            }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {}

                override fun onSuccess(index: Int, compressFile: File?) {
                    Log.e("ShareImg", "压缩前路径：$path")
                    Log.e("ShareImg", "压缩后路径：${compressFile?.absolutePath}")
                    Log.e("ShareImg", "压缩后文件大小：${compressFile?.length()}")
                    // If Luban returns no existing file, the uncompressed original is read
                    // instead, so callers still get bytes.
                    if (compressFile != null && compressFile.exists()) {
                        callback.invoke(compressFile.readBytes())
                    } else {
                        callback.invoke(File(path).readBytes())
                    }
                }

                override fun onError(index: Int, e: Throwable?) {
                    // A null value is the only failure signal; both public callers stop on it.
                    callback.invoke(null)
                }
            }).launch()
    }

    private fun saveAndZip(bitmap: Bitmap, callback: (filePath: String) -> Unit) {
        // Glide delivers onResourceReady on the main thread, so PNG encoding and the file write
        // move to a new thread, and the callback chain continues there.
        Thread {
            val outputStream = ByteArrayOutputStream()
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            val filesDir = BaseApplication.getInstance().getExternalFilesDir(null)
            val fileDir = "${filesDir?.absolutePath}/share/"
            // The millisecond timestamp keeps file names distinct between calls.
            val filePath = fileDir + "share_head_" + Date().time + ".png"
            if (!File(fileDir).exists()) {
                File(fileDir).mkdirs()
            }
            try {
                FileOutputStream(filePath).use { fileOutputStream ->
                    fileOutputStream.write(outputStream.toByteArray())
                    fileOutputStream.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // If the write fails, the callback is skipped and the whole share-image chain
                // stops silently.
                return@Thread
            }
            outputStream.close()
            callback.invoke(filePath)
        }.start()
    }

    /**
     * 【分享-短链接-生成短链接字符串】
     * @param url: String (required)
     */
    fun getShortShareLink(url: String) {
        LogicRouter.asynExecute(
            label = "分享-短链接-生成短链接字符串",
            params = mapOf(
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "access_userid" to getUserLoginInfo()?.id,
                "sourceUrl" to url
            )
        ) {
            if (it.isSuccess()) {
                // A null result becomes an empty string before being wrapped by
                // Constants.getFullShareMiniProgramLink.
                shortLinkObs.postValue(Constants.getFullShareMiniProgramLink(it.data?.toString() ?: ""))
            } else {
                // On failure an empty link is posted, so the share panel opens with the long
                // link as its fallback.
                shortLinkObs.postValue("")
            }
        }
    }

    /**
     * These accessors return the mutable holders themselves, not read-only LiveData.
     */
    fun errorMsg() = errorMsg

    fun albumInfoEntityObs() = albumInfoEntityObs

    fun shareHeadImg() = shareHeadImg

    fun weiboShareInfoObs() = weiboShareInfoObs

    fun shortLinkObs() = shortLinkObs
}
