/*
 * Backs a pass detail screen by fetching statistics, batch covers, share text, short links and QR
 * codes, and by preparing images for sharing. Each request method sends a labeled parameter map
 * through AnalyticsTracker and passes the ApiResponse to a companion handler, which parses or
 * casts the data and hands the result, or an error text, to one of the s_2 fields. Sharing an
 * image runs as a chain of callbacks: Glide loads the image, falling back to a default head image
 * if the load fails. A new thread then writes it as a PNG, Luban compresses that file, and the
 * resulting bytes go to shareHeadImage or weiboShareImage. The only state the methods share is
 * these output fields.
 */
package com.elrevex.minemodule.viewmodel.pass

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import androidx.lifecycle.ViewModel
import androidx.lifecycle.s_2
import ax.CompressListener
import bo.ApiResponse
import bo.AnalyticsTracker
import bs.PairFactory
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.artistmodule.entity.Share
import com.elrevex.minemodule.entity.BatchCoverEntity
import com.elrevex.minemodule.entity.PassDetailStatisticEntity
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.lxj.xpopup.core.BasePopupView
import com.valmelio.commonlibrary.base.BaseApplication
import cs.MapUtils
import al.CacheDirUtils
import ma.ImageTarget
import na.ImageTransition
import ms.FileUtils
import top.zibin.luban.Luban
import vw.WechatShareInfo
import zk.ImageUrlHelper
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.Locale

class PassDetailReversionViewModel : ViewModel() {

    private companion object {
        /**
         * On success, response.data is converted to a string and parsed as JSON. A parse failure
         * sends a fixed generic message to errorMessage. On a non-success response, the raw data
         * text itself becomes the error message.
         */
        fun onStatisticsResult(model: PassDetailReversionViewModel, response: ApiResponse) {
            if (response.isSuccess()) {
                try {
                    val gson = Gson()
                    val gsonType = object : TypeToken<PassDetailStatisticEntity>() {}.type
                    val entity = gson.fromJson<PassDetailStatisticEntity>(response.data.toString(), gsonType)
                    model.statistics.l(entity)
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                    model.errorMessage.l("数据异常~")
                    return
                }
            }
            model.errorMessage.l(response.data.toString())
        }

        /**
         * Every path delivers the same triple to sharePopupData, so the popup opens even when
         * fetching the text fails. Only a successful response changes the title first, and it
         * mutates the caller's Share object in place.
         */
        fun onShareTextResult(
            shareInfo: Share,
            model: PassDetailReversionViewModel,
            type: Int,
            pop: BasePopupView,
            response: ApiResponse
        ) {
            if (response.isSuccess()) {
                try {
                    // A null data value gives an empty title rather than the string "null".
                    shareInfo.title = response.data?.toString().orEmpty()
                    model.sharePopupData.l(Triple(shareInfo, type, pop))
                } catch (e: Exception) {
                    e.printStackTrace()
                    model.sharePopupData.l(Triple(shareInfo, type, pop))
                }
                return
            }
            model.sharePopupData.l(Triple(shareInfo, type, pop))
        }

        /**
         * Runs on the thread started by saveBitmapAsync, so the callback, and the compression it
         * triggers, starts on that worker thread. The callback receives the absolute path of the
         * written PNG.
         */
        fun saveBitmapToFile(bitmap: Bitmap, callback: Function1<String, Unit>) {
            val byteArrayOutputStream = ByteArrayOutputStream()
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            val dir = BaseApplication.holder.getContext().getExternalFilesDir(null)?.absolutePath + "/share/"
            // The millisecond timestamp gives each saved head image its own name within the share
            // folder.
            val file = dir + "share_head_" + Date().time + ".png"
            if (!File(dir).exists()) {
                File(dir).mkdirs()
            }
            val fileOutputStream = FileOutputStream(file)
            fileOutputStream.write(byteArrayOutputStream.toByteArray())
            fileOutputStream.flush()
            fileOutputStream.close()
            byteArrayOutputStream.close()
            callback.invoke(file)
        }

        /**
         * The data must already be a Bitmap. Any other type throws ClassCastException, which is
         * caught and reported as the generic error.
         */
        fun onQrCodeResult(model: PassDetailReversionViewModel, response: ApiResponse) {
            if (response.isSuccess()) {
                try {
                    model.qrCode.l(response.data as Bitmap)
                } catch (e: Exception) {
                    e.printStackTrace()
                    model.errorMessage.l("数据异常~")
                }
            } else {
                model.errorMessage.l(response.data.toString())
            }
        }

        /**
         * The JSON is parsed without a try block, so a parse exception is not converted into an
         * errorMessage value here.
         */
        fun onBatchCoversResult(model: PassDetailReversionViewModel, response: ApiResponse) {
            if (response.isSuccess()) {
                val gson = Gson()
                val gsonType = object : TypeToken<List<BatchCoverEntity>>() {}.type
                val list = gson.fromJson<List<BatchCoverEntity>>(response.data.toString(), gsonType)
                model.batchCovers.l(list)
            } else {
                model.errorMessage.l(response.data.toString())
            }
        }

        fun onSaveShareTextResult(it: ApiResponse) {}

        /**
         * Both outcomes write to shortUrl. On failure, observers receive the raw error text in
         * place of a link. A successful response with null data resolves an empty string.
         */
        fun onShortUrlResult(model: PassDetailReversionViewModel, response: ApiResponse) {
            if (response.isSuccess()) {
                val longUrl = response.data?.toString() ?: ""
                model.shortUrl.l(Constants.resolveShortLink(longUrl))
                return
            }
            model.shortUrl.l(response.data.toString())
        }

        // Only non-GIF images get compressed
        fun isNotGifFile(path: String, source: String): Boolean {
            // The source argument is not consulted; only path decides. For example, "photo.GIF"
            // lowercases to "photo.gif" and returns false, so it is skipped. An empty path also
            // returns false.
            return !TextUtils.isEmpty(path) && !path.lowercase(Locale.getDefault()).endsWith(".gif")
        }
    }

    val errorMessage = s_2<String>()
    /**
     * Holds the share info, the compressed image decoded back to a Bitmap, and the caller's type
     * value.
     */
    val shareHeadImage = s_2<Triple<Share, Bitmap, Int>>()
    /**
     * Holds a (title, description) pair, the link, and the compressed image bytes.
     */
    val weiboShareImage = s_2<Triple<Pair<String, String>, String, ByteArray>>()
    val statistics = s_2<PassDetailStatisticEntity>()
    val qrCode = s_2<Bitmap>()
    val sharePopupData = s_2<Triple<Share, Int, BasePopupView>>()
    val batchCovers = s_2<List<BatchCoverEntity>>()
    val shortUrl = s_2<String>()

    /**
     * Login id and token come from UserUtils and are passed as null when no login info exists.
     */
    fun loadStatistics(specialId: String) {
        AnalyticsTracker.request(
            "PASS详情-获取主页统计信息",
            b_2.l(
                PairFactory.create("access_userid", UserUtils.getLoginInfo()?.id),
                PairFactory.create("access_token", UserUtils.getLoginInfo()?.tokens?.access_token),
                PairFactory.create("specialId", specialId)
            ),
        ) { onStatisticsResult(this, it) }
    }

    /**
     * The request always sends type "0". The type argument is not sent; it is only carried through
     * to sharePopupData.
     */
    fun loadShareText(specialId: String, shareInfo: Share, type: Int, pop: BasePopupView) {
        AnalyticsTracker.request(
            "分享-编辑文案-获取分享文案-GET",
            b_2.l(
                PairFactory.create("specialId", specialId),
                PairFactory.create("type", "0")
            ),
        ) { onShareTextResult(shareInfo, this, type, pop, it) }
    }

    /**
     * If compression yields null, nothing is delivered and no error is reported.
     */
    fun downloadShareHeadImage(context: Context, shareInfo: Share, type: Int) {
        loadHeadImage(shareInfo.img) { file ->
            compressImage(context, file) { byteArray ->
                if (byteArray != null) {
                    // The compressed bytes are decoded again so observers get a Bitmap rather than
                    // raw bytes.
                    shareHeadImage.l(Triple(shareInfo, BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size), type))
                }
            }
        }
    }

    /**
     * The file argument is mapped through ImageUrlHelper before loading. Success and failure both
     * end in saveBitmapAsync, so the callback receives a saved path whenever Glide reports either
     * result.
     */
    fun loadHeadImage(file: String, callback: Function1<String, Unit>) {
        Glide.with(BaseApplication.holder.getContext())
            .asBitmap()
            .load(ImageUrlHelper.toImageUrl(file))
            .into(object : ImageTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: ImageTransition<in Bitmap>?) {
                    saveBitmapAsync(resource, callback)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

                // Falls back to the bundled default head image, so sharing can continue without
                // the remote picture.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    saveBitmapAsync(
                        BitmapFactory.decodeResource(
                            BaseApplication.holder.getContext().getResources(),
                            R.mipmap.ic_default_head_img
                        ), callback
                    )
                }
            })
    }

    /**
     * Starts a new thread for each call, keeping PNG encoding and file writes off the calling
     * thread.
     */
    fun saveBitmapAsync(bitmap: Bitmap, callback: Function1<String, Unit>) {
        Thread { saveBitmapToFile(bitmap, callback) }.start()
    }

    /**
     * Type 0 matches the type that loadShareText requests, so the saved text is the one fetched
     * later. The result handler ignores the response.
     */
    fun saveShareText(specialId: String, title: String) {
        val wechatShareInfo = WechatShareInfo()
        wechatShareInfo.putString("specialId", specialId)
        wechatShareInfo.putInt("type", 0)
        wechatShareInfo.putString("text", title)
        AnalyticsTracker.post(
            "分享-编辑文案-保存分享文案-POST",
            wechatShareInfo.toString()
        ) { onSaveShareTextResult(it) }
    }

    /**
     * Each outcome invokes the callback: the compressed file's bytes on success, or null when the
     * output file is missing or Luban reports an error. By Luban's ignoreBy rule, images no larger
     * than 18 KB are passed through uncompressed.
     */
    fun compressImage(context: Context, path: String, callback: Function1<ByteArray?, Unit>) {
        Luban.with(context)
            .load(path)//传入要压缩的图片
            .ignoreBy(18)
            .setTargetDir(CacheDirUtils.getCachePath(context, "/share/zip/"))
            .filter { source -> isNotGifFile(path, source) }
            .setCompressListener(object : CompressListener {
                override fun onStart() {
                }

                // The log lines record the path before compression and the output path and size,
                // for inspecting the compression.
                override fun onSuccess(file: File?) {
                    Log.e("kaiwen", "压缩前路径：$path")
                    Log.e("kaiwen", "压缩后路径：${file?.absolutePath}")
                    Log.e("kaiwen", "压缩后文件大小：${file?.length()}")
                    if (file?.exists() == true) {
                        callback.invoke(FileUtils.readBytes(file))
                    } else {
                        callback.invoke(null)
                    }
                }

                override fun onError(e: Throwable?) {
                    callback.invoke(null)
                }
            }).launch()
    }

    /**
     * Unlike downloadShareHeadImage, the compressed bytes are published as they are, not decoded
     * into a Bitmap.
     */
    fun downloadWeiboShareImage(imgUrl: String, title: String, des: String, link: String) {
        loadHeadImage(ImageUrlHelper.toImageUrl(imgUrl)) { file ->
            compressImage(BaseApplication.holder.getContext(), file) { byteArray ->
                if (byteArray != null) {
                    weiboShareImage.l(Triple(Pair(title, des), link, byteArray))
                }
            }
        }
    }

    /**
     * Sends only specialId, with no login credentials.
     */
    fun loadBatchCovers(specialId: String) {
        AnalyticsTracker.request(
            "app-获取pass下所有已发布的批次封面",
            MapUtils.singleMap(PairFactory.create("specialId", specialId))
        ) { onBatchCoversResult(this, it) }
    }

    /**
     * The response is expected to be a long URL, which onShortUrlResult passes through
     * Constants.resolveShortLink.
     */
    fun createShortUrl(url: String) {
        AnalyticsTracker.request(
            "分享-短链接-生成短链接字符串",
            b_2.l(
                PairFactory.create("access_token", UserUtils.getLoginInfo()?.tokens?.access_token),
                PairFactory.create("access_userid", UserUtils.getLoginInfo()?.id),
                PairFactory.create("sourceUrl", url)
            )
        ) { onShortUrlResult(this, it) }
    }

    /**
     * The response data must be a Bitmap, because onQrCodeResult casts it directly.
     */
    fun createQrCode(address: String) {
        AnalyticsTracker.request(
            "二维码-创建一张好看的二维码呢",
            MapUtils.singleMap(PairFactory.create("content", address))
        ) { onQrCodeResult(this, it) }
    }
}
