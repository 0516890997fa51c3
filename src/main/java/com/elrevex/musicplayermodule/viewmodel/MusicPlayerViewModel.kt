/*
 * Fetches composition details, registers shares, builds short share links and prepares share
 * images, posting every result to LiveData for the UI to observe. Backend calls go through
 * LogicRouter.asynExecute with the logged-in user's id and token. Results use postValue, so
 * callbacks may arrive on any thread. Share images go through a fixed chain: downloadImg loads a
 * bitmap with Glide, saveAndZip writes it as a PNG on a worker thread, zipShareImg compresses it
 * with Luban, and the bytes are posted. Most failures end as text in errorMsg, and failures in the
 * image chain post nothing.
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
import com.elrevex.oldprojectmodule.entity.CompositionInfoEntity
import com.elrevex.oldprojectmodule.entity.Share
import com.valmelio.businessmudule.user.userLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.utils.album.zipImgPathDir
import org.json.JSONObject
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.Locale

/**
 * Each observable is private or internal and is exposed through a same-named accessor that returns
 * the mutable object itself.
 */
class MusicPlayerViewModel : ViewModel() {

    /** 错误信息 **/
    private val errorMsg: MutableLiveData<String> = MutableLiveData()

    /** 音乐 错误信息 返回码 **/
    private val musicErrorCode: MutableLiveData<String> = MutableLiveData()

    /**
     * Both detail observables receive the same entity type from the same router action, and which
     * one fires depends only on which fetch method was called.
     */
    private val compositionInfoEntityObs: MutableLiveData<CompositionInfoEntity> =
        MutableLiveData()
    private val compositionDetailEntityObs: MutableLiveData<CompositionInfoEntity> =
        MutableLiveData()

    /**
     * Holds the share being built, the decoded compressed image and the caller's type value
     * unchanged.
     */
    internal val shareHeadImg: MutableLiveData<Triple<Share, Bitmap, Int>> = MutableLiveData()

    /**
     * Holds the (title, description) pair, the link and the compressed image bytes.
     */
    internal val weiboShareInfoObs: MutableLiveData<Triple<Pair<String, String>, String, ByteArray>> =
        MutableLiveData()

    /**分享短链 obs*/
    private val shortLinkObs: MutableLiveData<String> = MutableLiveData()

    /** 详情接口 */
    fun getCompositionInfo(compositionId: String = "", shareUrlUserUuid: String) {
        // A missing login turns the id and token entries into null values rather than dropping
        // them from the map.
        LogicRouter.asynExecute(
            "MUSIC-数字专辑作品详情",
            mapOf(
                "access_userid" to userLoginInfo?.id,
                "access_token" to userLoginInfo?.tokens?.access_token,
                "compositionId" to compositionId,
                "share_url_user_uuid" to shareUrlUserUuid
            )
        ) {
            if (it.isSuccess()) {
                try {
                    val json = "${it.data}"

                    // A parse failure falls to the catch below, which posts the raw response text
                    // as the error.
                    val entity = Gson().fromJson(json, CompositionInfoEntity::class.java)

                    compositionInfoEntityObs.postValue(entity)
                } catch (e: Exception) {
                    e.printStackTrace()
                    errorMsg.postValue("${it.data}")
                }
            } else {
                // Only this fetch also posts the response code, so musicErrorCode observers react
                // to getCompositionInfo alone.
                errorMsg.postValue("${it.data}")
                musicErrorCode.postValue("${it.code}")
            }
        }
    }

    /** 详情接口，结果发到 compositionDetailEntityObs */
    fun getCompositionInfoDetail(compositionId: String? = "", shareUrlUserUuid: String) {
        LogicRouter.asynExecute(
            "MUSIC-数字专辑作品详情",
            mapOf(
                "access_userid" to userLoginInfo?.id,
                "access_token" to userLoginInfo?.tokens?.access_token,
                "compositionId" to compositionId,
                "share_url_user_uuid" to shareUrlUserUuid
            )
        ) {
            if (it.isSuccess()) {
                try {
                    val json = "${it.data}"

                    val entity = Gson().fromJson(json, CompositionInfoEntity::class.java)

                    compositionDetailEntityObs.postValue(entity)
                } catch (e: Exception) {
                    e.printStackTrace()
                    errorMsg.postValue("${it.data}")
                }
            } else {
                // Unlike getCompositionInfo, a failure here posts no code to musicErrorCode.
                errorMsg.postValue("${it.data}")
            }
        }
    }

    /**添加分享 */
    fun getShareAdd(albumCompId: String) {
        val param = JSONObject()
        param.put("albumCompId", albumCompId)
        // The album id goes as a JSON body string, and the credentials go separately as
        // parameters. A successful result is ignored.
        LogicRouter.asynExecute(
            "PASS -添加分享的作品到发现列表中",
            param.toString(),
            mapOf(
                "access_userid" to userLoginInfo?.id,
                "access_token" to userLoginInfo?.tokens?.access_token
            )
        ) {
            if (!it.isSuccess()) {
                errorMsg.postValue("${it.data}")
            }
        }
    }

    /** 下载带图分享 URL 图片 */
    fun downloadShareHeadImg(context: Context, shareInfo: Share, type: Int) {
        downloadImg(shareInfo.img) { filePath ->
            zipShareImg(context, filePath) {
                // A compression error yields null, and the chain stops without posting.
                if (it == null) return@zipShareImg

                val img = BitmapFactory.decodeByteArray(it, 0, it.size)

                shareHeadImg.postValue(Triple(shareInfo, img, type))
            }
        }
    }

    /** 下载微博分享图片 */
    fun downloadWeiboShareImg(imgUrl: String, title: String, des: String, link: String) {
        // The URL gets addUrlZipParams before loading, and the application context drives
        // compression because no caller context is passed.
        downloadImg(imgUrl.addUrlZipParams()) { filePath ->
            zipShareImg(BaseApplication.instance, filePath) {
                if (it == null) return@zipShareImg

                weiboShareInfoObs.postValue(Triple(Pair<String, String>(title, des), link, it))
            }
        }
    }

    /**
     * The callback fires only from onResourceReady, so a failed load never reaches saveAndZip or
     * posts anything.
     */
    private fun downloadImg(url: String, callback: (String) -> Unit) {
        Glide.with(BaseApplication.instance)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    saveAndZip(resource, callback)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /** 压缩分享图 */
    private fun zipShareImg(context: Context, path: String, callback: (ByteArray?) -> Unit) {
        // Luban skips files of 18 KB or less. The filter also skips empty paths and any path
        // ending in .gif in any case, for example "a.GIF".
        Luban.with(context)
            .load(path)
            .ignoreBy(18)
            .setTargetDir(zipImgPathDir(context, "/share/zip/"))
            .filter { !TextUtils.isEmpty(path) && !(path.lowercase(Locale.getDefault()).endsWith(".gif")) }
            .setCompressListener(object : OnCompressListener {
                override fun onSuccess(index: Int, compressFile: File?) {
                    Log.e("ShareZip", "压缩前路径：$path")
                    Log.e("ShareZip", "压缩后路径：${compressFile?.absolutePath}")
                    Log.e("ShareZip", "压缩后文件大小：${compressFile?.length()}")

                    // A missing compressed file falls back to the bytes of the uncompressed PNG at
                    // path.
                    if (compressFile != null && compressFile.exists()) {
                        callback.invoke(compressFile.readBytes())
                    } else {
                        // 压缩失败返回 原图
                        callback.invoke(File(path).readBytes())
                    }
                }

                override fun onStart() {
                }

                override fun onError(index: Int, e: Throwable?) {
                    // Callers test for null and drop the result.
                    callback.invoke(null)
                }
            }).launch()
    }

    /** 保存并且压缩分享图 */
    private fun saveAndZip(bitmap: Bitmap, callback: (String) -> Unit) {
        // Encoding and writing run on a new thread, and the callback runs there too, which is why
        // downstream code posts with postValue.
        Thread {
            val byteArrayOutputStream = ByteArrayOutputStream()
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            // A millisecond timestamp in the name keeps later shares from overwriting earlier
            // files in the share folder.
            val shareImgPath =
                BaseApplication.instance.getExternalFilesDir(null)?.absolutePath + "/share/" + "share_head_${Date().time}.png"

            // The share folder is created first so that FileOutputStream can open the file.
            if (!File(shareImgPath.substringBeforeLast("/")).exists()) {
                File(shareImgPath.substringBeforeLast("/")).mkdirs()
            }

            try {
                FileOutputStream(shareImgPath).use { fileOutputStream ->
                    fileOutputStream.write(byteArrayOutputStream.toByteArray())
                    fileOutputStream.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // On a write error the callback is never invoked, so the image chain ends
                // silently.
                return@Thread
            }
            byteArrayOutputStream.close()

            callback.invoke(shareImgPath)
        }.start()
    }

    /**生成分享短链*/
    fun getShortShareLink(url: String) {
        LogicRouter.asynExecute(
            "分享-短链接-生成短链接字符串",
            mapOf(
                "access_token" to userLoginInfo?.tokens?.access_token,
                "access_userid" to userLoginInfo?.id,
                "sourceUrl" to url
            )) {
            if (it.isSuccess()) {
                // The returned data is passed through Constants.getFullShareMiniProgramLink, and
                // null data becomes an empty string before that call.
                shortLinkObs.postValue(
                    Constants.getFullShareMiniProgramLink(
                        it.data?.toString() ?: ""
                    )
                )
            } else {
                // On failure an empty link is posted, so the share panel opens with the long
                // link as its fallback.
                shortLinkObs.postValue("")
            }
        }
    }

    /**
     * Returning the mutable object lets observers also post values.
     */
    fun errorMsg(): MutableLiveData<String> = errorMsg

    fun compositionInfoEntityObs(): MutableLiveData<CompositionInfoEntity> = compositionInfoEntityObs
    fun compositionDetailEntityObs(): MutableLiveData<CompositionInfoEntity> = compositionDetailEntityObs

    fun shareHeadImg(): MutableLiveData<Triple<Share, Bitmap, Int>> = shareHeadImg

    fun weiboShareInfoObs(): MutableLiveData<Triple<Pair<String, String>, String, ByteArray>> =
        weiboShareInfoObs

    fun musicErrorCode(): MutableLiveData<String> = musicErrorCode

    fun shortLinkObs(): MutableLiveData<String> = shortLinkObs
}
