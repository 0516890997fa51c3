/*
 * Gathers share material for a pass detail screen and hands every result to the UI through
 * LiveData. Image sharing runs as a chain: Glide loads the picture, `saveAndZip` writes it as a
 * PNG on a new thread, Luban compresses that file, and the callback posts either a decoded bitmap
 * or the raw bytes. The other methods each call one named `LogicRouter` action and post to their
 * own observable. Failures go to `errorMsg`, except for the share title and short link, which post
 * a fallback instead. Every result uses `postValue`, because the callbacks may run off the main
 * thread.
 */
package com.elrevex.oldprojectmodule.view.projectdetail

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
import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.BatchCoverEntity
import com.elrevex.oldprojectmodule.entity.PassDetailStatisticEntity
import com.elrevex.oldprojectmodule.entity.Share
import com.lxj.xpopup.core.BasePopupView
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.R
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

class PassDetailReversionViewModel : ViewModel() {
    val errorMsg = MutableLiveData<String>()
    /**
     * Holds the share object, its compressed head image decoded back to a bitmap, and the caller's
     * `type`, which is passed through unchanged.
     */
    val shareHeadImg = MutableLiveData<Triple<Share, Bitmap, Int>>()
    /**
     * Holds ((title, description), link, compressed image bytes), ready for a Weibo share.
     */
    val weiboShareInfoObs = MutableLiveData<Triple<Pair<String, String>, String, ByteArray>>()
    val statisticInfoObs = MutableLiveData<PassDetailStatisticEntity>()
    val createQrCodeObs = MutableLiveData<Bitmap>()
    /**
     * Posted on success and on every failure path, so whoever showed `pop` always gets a reply.
     */
    val shareTitleObs = MutableLiveData<Triple<Share, Int, BasePopupView>>()
    val batchCoverObs = MutableLiveData<List<BatchCoverEntity>>()
    val shortLinkObs = MutableLiveData<String>()

    /**
     * Runs download, save to file, then compress. If compression reports an error, nothing is
     * posted and the caller gets no signal.
     */
    fun downloadShareHeadImg(context: Context, shareInfo: Share, type: Int) {
        downloadImg(shareInfo.img) {
            zipShareImg(context, it) {
                // Null comes only from Luban's `onError`.
                if (null == it) {//图片未处理成功
                    return@zipShareImg
                }
                val headImg = BitmapFactory.decodeByteArray(it, 0, it.size)
                shareHeadImg.postValue(Triple(shareInfo, headImg, type))
            }
        }
    }

    /**下载图片*/
    private fun downloadImg(url: String, callback: ((String) -> Unit)) {
        // Uses the application context, so the load is not tied to any Activity lifecycle.
        Glide.with(BaseApplication.getInstance() as Context)
            .asBitmap()
            .load(url.addUrlZipParams())
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    saveAndZip(resource, callback)
                }

                // A failed download falls back to the bundled default head image, so the chain
                // still produces a file and the callback still runs.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    val defaultBitmap = BitmapFactory.decodeResource(
                        BaseApplication.getInstance().resources,
                        R.mipmap.ic_default_head_img
                    )
                    saveAndZip(defaultBitmap, callback)
                }

                // Left empty because the bitmap is handed to `saveAndZip` at once and the target
                // keeps no reference to it.
                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }

    /**保存图片，并压缩*/
    fun saveAndZip(bitmap: Bitmap, callback: ((String) -> Unit)) {
        // Starts a new thread on each call, so `callback`, and the Luban work it starts, begins on
        // that background thread.
        Thread {
            val byteArrayOutputStream = ByteArrayOutputStream()
            // PNG is lossless, so the quality value of 100 has no effect here. The file keeps the
            // full decoded pixels until Luban shrinks it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            // Files go under the app's own external files directory, in a `share` subfolder.
            val shareDir = "${BaseApplication.getInstance().getExternalFilesDir(null)?.absolutePath}/share/"
            val filePath =
                "${shareDir}share_head_${Date().time}.png"
            // Creates the folder on first use, before `FileOutputStream` tries to open a file
            // inside it.
            if (!File(shareDir).exists()) {
                File(shareDir).mkdirs()
            }
            // 创建输出流
            val outputStream =
                FileOutputStream(filePath)
            // 写入文件
            outputStream.write(byteArrayOutputStream.toByteArray())
            // 清空缓冲区并关闭输出流
            outputStream.flush()
            // The file is flushed and closed before the path is handed on, so Luban reads a
            // complete file.
            outputStream.close()
            byteArrayOutputStream.close()
            callback.invoke(filePath)
        }.start()
    }

    /**
     * Compresses the file at `path` into a `share/zip` folder and returns the bytes through
     * `callback`, or null on error.
     */
    fun zipShareImg(context: Context, path: String, callback: ((ByteArray?) -> Unit)) {
        // With Luban, files no larger than the `ignoreBy` size, in KB, are not compressed.
        Luban.with(context)
            .load(path)
            .ignoreBy(18)
            .setTargetDir(zipImgPathDir(context, "/share/zip/"))
            .filter {
                // The filter rejects an empty path or a `.gif` file (case-insensitive), so those
                // are not compressed.
                !(TextUtils.isEmpty(path) || path.lowercase(Locale.getDefault())
                    .endsWith(".gif"))
            }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    // 压缩开始前调用，可以在方法内启动 loading UI
                }

                override fun onSuccess(index: Int, compressFile: File?) {
                    // 压缩成功后调用，返回压缩后的图片文件
                    Log.e("pass_share", "压缩前路径：${path}")
                    Log.e("pass_share", "压缩后路径：${compressFile?.absolutePath}")
                    Log.e("pass_share", "压缩后文件大小：${compressFile?.length()}")
                    // If Luban gives back no file, or the file is missing, the uncompressed
                    // original at `path` is read instead. The callback still gets bytes.
                    if (null != compressFile && compressFile.exists()) {
                        callback.invoke(compressFile.readBytes())
                    } else {
                        callback.invoke(File(path).readBytes())
                    }
                }

                // Null tells callers to stop. Both callers return without posting anything.
                override fun onError(index: Int, e: Throwable?) {
                    // 当压缩过程出现问题时调用
                    callback.invoke(null)
                }
            }).launch()
    }

    /**
     * Uses the same download-save-compress chain as the head image, but posts the raw bytes rather
     * than a bitmap.
     */
    fun downloadWeiboShareImg(imgUrl: String, title: String, des: String, link: String) {
        downloadImg(imgUrl.addUrlZipParams()) {
            zipShareImg(BaseApplication.getInstance(), it) {
                if (null == it) return@zipShareImg
                weiboShareInfoObs.postValue(Triple(Pair(title, des), link, it))
            }
        }
    }

    /**
     * 获取主页统计信息
     * @param specialId pass专题id
     */
    fun getStatisticInfo(specialId: String) {
        // Id and token are null when no login info exists. The nulls are still put into the
        // parameter map.
        val access_userid = getUserLoginInfo()?.id
        val access_token = getUserLoginInfo()?.tokens?.access_token
        LogicRouter.asynExecute(
            "PASS详情-获取主页统计信息", mapOf(
                "access_userid" to access_userid,
                "access_token" to access_token,
                "specialId" to specialId
            )
        ) {
            if (it.isSuccess) {
                try {
                    // An anonymous `TypeToken` subclass keeps the generic type, so Gson can build
                    // the entity from the JSON text in `it.data`.
                    val typeToken = object : TypeToken<PassDetailStatisticEntity>() {}
                    val entity: PassDetailStatisticEntity =
                        Gson().fromJson(it.data.toString(), typeToken.type)
                    statisticInfoObs.postValue(entity)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A parse failure shows a generic message rather than the server data.
                    errorMsg.postValue("数据异常~")
                }
            } else {
                // On failure, the response data's text is shown as the error message.
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun createQRCode(address: String) {
        LogicRouter.asynExecute(
            "二维码-创建一张好看的二维码呢", mapOf(
                "content" to address
            )
        ) {
            if (it.isSuccess) {
                try {
                    // If the router returns something other than a Bitmap, the cast throws. The
                    // catch then posts the generic error.
                    createQrCodeObs.postValue((it.data as Bitmap))
                } catch (e: Exception) {
                    e.printStackTrace()
                    errorMsg.postValue("数据异常~")
                }
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**获取分享文案*/
    fun getWXShareTitle(
        specialId: String,
        shareInfo: Share,
        shareType: Int,
        pop: BasePopupView,
    ) {
        // Asks for the copy of share `type` 0. `saveWXShareTitle` writes that same type.
        LogicRouter.asynExecute(
            "分享-编辑文案-获取分享文案-GET", mapOf(
                "specialId" to specialId,
                "type" to 0.toString()
            )
        ) {
            if (it.isSuccess) {
                try {
                    // Changes the caller's `Share` object in place, and null data clears the
                    // title. On the failure paths below, the title keeps whatever value it had.
                    shareInfo.title = it.data?.toString() ?: ""
                    shareTitleObs.postValue(Triple(shareInfo, shareType, pop))
                } catch (e: Exception) {
                    e.printStackTrace()
                    shareTitleObs.postValue(Triple(shareInfo, shareType, pop))
                }
            } else {
                shareTitleObs.postValue(Triple(shareInfo, shareType, pop))
            }
        }
    }

    /*保存分享标题*/
    fun saveWXShareTitle(specialId: String, title: String) {
        val params = JSONObject()
        params.put("specialId", specialId)
        params.put("type", 0)
        params.put("text", title)
        // Unlike the other calls, this one sends its parameters as a JSON string. The result
        // callback is empty, so the outcome is never reported.
        LogicRouter.asynExecute("分享-编辑文案-保存分享文案-POST", params.toString()) {
        }
    }

    /**获取批次封面列表*/
    fun getBatchCoverList(specialId: String) {
        // Reads the login info the same way as `getStatisticInfo`, so a missing login also sends
        // null id and token.
        val access_userid = getUserLoginInfo()?.id
        val access_token = getUserLoginInfo()?.tokens?.access_token
        LogicRouter.asynExecute(
            "app-获取pass下所有已发布的批次封面", mapOf(
                "specialId" to specialId,
                "access_userid" to access_userid,
                "access_token" to access_token
            )
        ) {
            if (it.isSuccess) {
                // Parses the response as a JSON array into a list of covers. This branch has no
                // try/catch around the parse.
                val typeToken = object : TypeToken<List<BatchCoverEntity>>() {}
                val result: List<BatchCoverEntity> =
                    Gson().fromJson(it.data.toString(), typeToken.type)
                batchCoverObs.postValue(result)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**获取短链接*/
    fun getShortShareLink(url: String) {
        val access_token = getUserLoginInfo()?.tokens?.access_token
        val access_userid = getUserLoginInfo()?.id
        LogicRouter.asynExecute(
            "分享-短链接-生成短链接字符串", mapOf(
                "access_token" to access_token,
                "access_userid" to access_userid,
                "sourceUrl" to url
            )
        ) {
            if (it.isSuccess) {
                // `Constants.getFullShareMiniProgramLink` turns the returned short code into the
                // full link. Null data is passed in as an empty string.
                shortLinkObs.postValue(Constants.getFullShareMiniProgramLink(it.data?.toString() ?: ""))
            } else {
                // On failure an empty link is posted, so the share dialog opens with the long
                // link as its fallback.
                shortLinkObs.postValue("")
            }
        }
    }
}
