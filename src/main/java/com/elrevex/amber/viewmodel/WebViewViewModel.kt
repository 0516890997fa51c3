/*
 * Backs a web-view screen by running payment, QR-code, image-saving, share, text-audit, address
 * and IM-login work and exposing each outcome through its own MutableLiveData field. Most public
 * methods send a labelled request through AnalyticsTracker and, in the callback, either post a
 * parsed result or post a message to toastMessage, which acts as the shared error channel. Image
 * work chains private helpers: downloadImage loads a bitmap with Glide, saveBitmapAsync writes it
 * as a PNG on a new thread, and compressImage shrinks that file with Luban before the bytes are
 * decoded and posted. All results are published with postValue, so callers may run on any thread
 * and observers receive values on the main thread.
 */
package com.elrevex.amber.viewmodel

import al.CacheDirUtils
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import bo.AnalyticsTracker
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.amber.entity.EditShareArgument
import com.elrevex.artistmodule.entity.AppPayEagerOrder
import com.elrevex.artistmodule.entity.CreateOrderResponse
import com.elrevex.artistmodule.entity.Share
import com.elrevex.resourcelib.entity.ItemAddressInfo
import com.elrevex.resourcelib.entity.LoginInfo
import com.elrevex.resourcelib.entity.ShareImgInfo
import com.elrevex.resourcelib.utils.CacheUtils
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.thread.ThreadPollUtils
import com.lxj.xpopup.core.BasePopupView
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuicore.interfaces.TUILoginConfig
import com.valmelio.commonlibrary.base.BaseApplication
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URLDecoder
import java.util.Date
import java.util.Locale
import kotlin.Pair
import kotlin.Triple
import ma.ImageTarget
import na.ImageTransition
import ax.OnCompressListener
import top.zibin.luban.Luban
import vw.JsonData
import zk.ImUtils
import zk.ImageUrlHelper

class WebViewViewModel : ViewModel() {

    /**
     * Shared failure channel: payment, audit, save, share and address methods all post user-facing
     * messages here instead of to their own result fields.
     */
    private val toastMessage: MutableLiveData<String> = MutableLiveData()
    /**
     * Holds the epoch-millisecond time of each successful gallery save, so every save posts a new
     * value even when the same image is saved twice.
     */
    private val savedImageTime: MutableLiveData<Long> = MutableLiveData()
    private val orderResponse: MutableLiveData<CreateOrderResponse> = MutableLiveData()
    /**
     * The five fields from here to shareBitmapResult are declared with no getter shown for
     * bytesResult or textResult, so the fields with getters are the ones observers can reach.
     */
    private val bytesResult: MutableLiveData<Pair<ByteArray, ByteArray>> = MutableLiveData()
    private val textResult: MutableLiveData<String> = MutableLiveData()
    private val shareImgInfo: MutableLiveData<ShareImgInfo> = MutableLiveData()
    private val bitmapResult: MutableLiveData<Bitmap> = MutableLiveData()
    /**
     * Shared by getImLoginResult and getImLoginState, so both getters return the same LiveData
     * instance.
     */
    private val imLoginResult: MutableLiveData<android.util.Pair<Boolean, String>> = MutableLiveData()
    private val sensitiveContent: MutableLiveData<String> = MutableLiveData()
    /**
     * Carries the source Share, the decoded compressed head image and the caller's type value
     * unchanged back to the observer.
     */
    private val shareBitmapResult: MutableLiveData<Triple<Share, Bitmap, Int>> = MutableLiveData()
    private val addressListResult: MutableLiveData<Pair<ArrayList<ItemAddressInfo>, Int>> =
        MutableLiveData()
    private val addressInfo: MutableLiveData<ItemAddressInfo> = MutableLiveData()

    /**
     * First element is the (title, description) pair, second the link, third the prepared files;
     * an empty file list means no images were sent.
     */
    private val shareFilesResult: MutableLiveData<Triple<android.util.Pair<String, String>, String, ArrayList<File>>> =
        MutableLiveData()
    /**
     * Bundles the Share with its specialId, the caller's type and the popup, so the observer can
     * continue with the same popup that started the request.
     */
    private val shareDialogResult: MutableLiveData<Triple<android.util.Pair<Share, String>, Int, BasePopupView>> =
        MutableLiveData()
    private val editShareResult: MutableLiveData<android.util.Pair<EditShareArgument, BasePopupView>> =
        MutableLiveData()

    fun getOrderResponse(): MutableLiveData<CreateOrderResponse> = orderResponse

    /**
     * On success the callback data is parsed by Gson into a CreateOrderResponse and posted to
     * orderResponse; on failure the data's text is posted to toastMessage.
     */
    fun payByCard(
        userId: String,
        token: String,
        source: String,
        id: String,
        mobile: String,
        targetSys: String,
        orderNumber: String
    ) {
        // Every argument goes into the request params as a string, with userId and token sent
        // under the access_userid and access_token keys.
        val params: MutableMap<String, String> = mutableMapOf(
            "id" to id,
            "access_userid" to userId,
            "access_token" to token,
            "source" to source,
            "mobile" to mobile,
            "targetSys" to targetSys,
            "orderNumber" to orderNumber
        )
        AnalyticsTracker.request("支付-卡片App下单支付", params) {
            if (it.isSuccess()) {
                val type = object : TypeToken<CreateOrderResponse>() {}.type
                val response =
                    Gson().fromJson(it.data?.toString() ?: "", type) as CreateOrderResponse
                orderResponse.postValue(response)
            } else {
                toastMessage.postValue(it.data.toString())
            }
        }
    }

    fun payResale(order: AppPayEagerOrder) {
        // The whole order object is serialised to JSON as the request body, while credentials
        // travel separately as params.
        val body: String =
            Gson().toJson(order)
        // Both credentials come from the stored login info and are null when no user is logged in,
        // which is why the map allows null values.
        val params: MutableMap<String, String?> = mutableMapOf(
            "access_userid" to UserUtils.getLoginInfo()?.id,
            "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token
        )
        AnalyticsTracker.postJsonWithParams("支付-转售App下单支付", body, params) {
            if (it.isSuccess()) {
                val type = object : TypeToken<CreateOrderResponse>() {}.type
                val response =
                    Gson().fromJson(it.data?.toString() ?: "", type) as CreateOrderResponse
                orderResponse.postValue(response)
            } else {
                toastMessage.postValue(it.data.toString())
            }
        }
    }

    /**
     * Posts info back in every outcome; only when the request succeeds and its data casts to
     * Bitmap does info carry a new qrCodeBitmap, so observers must allow that field to be unset.
     */
    fun createQrCode(info: ShareImgInfo) {
        val content: String = getQrCodeContent(info)

        AnalyticsTracker.request("二维码-创建一张好看的二维码呢", mapOf("content" to content)) {
            if (it.isSuccess()) {
                try {
                    info.qrCodeBitmap = it.data as Bitmap
                    shareImgInfo.postValue(info)
                } catch (e: Exception) {
                    e.printStackTrace()
                    shareImgInfo.postValue(info)
                }
            } else {
                shareImgInfo.postValue(info)
            }
        }
    }

    /**
     * The callback receives the path of the PNG written by saveBitmapAsync and runs on that
     * helper's background thread, not on the main thread.
     */
    private fun downloadImage(url: String, callback: (path: String) -> Unit) {
        Glide.with(BaseApplication.AppGlobalHelper.getApp()).asBitmap()
            .load(ImageUrlHelper.getFullUrl(url))
            .into(object : ImageTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: ImageTransition<in Bitmap>?
                ) {
                    saveBitmapAsync(resource, callback)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }

            })
    }

    /**
     * Unlike createQrCode, the URL is used as the QR content as given, and nothing is posted when
     * the request fails or its data is not a Bitmap.
     */
    fun createQrCodeFromUrl(url: String) {
        val content: String = url

        AnalyticsTracker.request("二维码-创建一张好看的二维码呢", mapOf("content" to content)) {
            if (it.isSuccess()) {
                try {
                    Log.d("-----------", (it.data as Bitmap).toString())
                    bitmapResult.postValue(it.data as Bitmap)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 异步保存bitmap
     */
    private fun saveBitmapAsync(
        bitmap: Bitmap,
        callback: (path: String) -> Unit
    ) {
        // A plain Thread is started per call, so concurrent downloads each write their own file,
        // named by the current millisecond.
        Thread{
            val baos = ByteArrayOutputStream()
            // Android ignores the quality argument for lossless PNG, so 100 has no effect on size
            // here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            var filePath = "${BaseApplication.AppGlobalHelper.getApp().getExternalFilesDir(null)?.absolutePath}/share/"
            val fileName = "share_head_${Date().time}.png"
            filePath += fileName
            // The parent directory is the part of the path before the last slash, created on first
            // use so the stream below can open the file.
            if (!File(filePath.substringBeforeLast("/")).exists()) {
                File(filePath.substringBeforeLast("/")).mkdirs()
            }
            try {
                FileOutputStream(filePath).use { fileOutputStream ->
                    fileOutputStream.write(baos.toByteArray())
                    fileOutputStream.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // On a write failure the callback is never called, so the download-compress chain
                // simply stops without posting anything.
                return@Thread
            }
            baos.close()
            // The path is handed on only after the stream is closed by use, so the next step reads
            // a complete file.
            callback.invoke(filePath)
        }.start()
    }

    /**
     * Writes the bitmap as a PNG into DCIM/amber under external storage, then triggers a media
     * scan and posts the save time; a failure posts a toast message instead.
     */
    fun saveBitmapInBackground(bitmap: Bitmap){
        ThreadPollUtils.instance.execute{
            val baos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            // The bitmap is recycled right after its bytes are captured, so the caller must not
            // draw or reuse it after this call.
            bitmap.recycle()
            val filePath = "${Environment.getExternalStorageDirectory().absolutePath}/DCIM/amber/amber_${Date().time}.png"
            // parentFile is DCIM/amber here; mkdirs creates it when missing and returns false when
            // it already exists.
            File(filePath).parentFile?.mkdirs()
            try {
                FileOutputStream(filePath).use { fileOutputStream ->
                    fileOutputStream.write(baos.toByteArray())
                    fileOutputStream.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                toastMessage.postValue("保存失败")
                return@execute
            }
            baos.close()
            // Broadcasting a scan request lets gallery apps index the new file without waiting for
            // a rescan.
            scanMediaFile(File(filePath))
            savedImageTime.postValue(Date().time)
        }
    }

    /**
     * Errors from building or sending the broadcast are caught and printed, so a failed scan never
     * stops the save from being reported.
     */
    private fun scanMediaFile(file: File) {
        try {
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val uri = Uri.fromFile(file)
            intent.data = uri
            BaseApplication.AppGlobalHelper.getApp().sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getShareImgInfo(): MutableLiveData<ShareImgInfo> = shareImgInfo

    fun getBitmap(): MutableLiveData<Bitmap> = bitmapResult

    fun getToastMessage(): MutableLiveData<String> = toastMessage

    fun getSavedImageTime(): MutableLiveData<Long> = savedImageTime

    /**
     * Joins the share base URL, the literal "o?" and the URL-decoded path; for example a path of
     * "a%3D1" adds "a=1", and a null info or path adds nothing after "o?".
     */
    fun getQrCodeContent(info: ShareImgInfo?): String {
        return Constants.getShareBaseUrl() + "o?" + URLDecoder.decode(info?.path ?: "", "UTF-8")
    }

    /**
     * 登录腾讯IM
     */
    fun loginIm(
        context: Context?,
        userId: String?,
        appId: Int,
        info: V2TIMSDKConfig?,
        uid: String,
        nickName: String
    ) {
        // Result of this first initSDK call is discarded; only the second call's boolean decides
        // whether login is attempted.
        V2TIMManager.getInstance().initSDK(context, appId, info)
        if (V2TIMManager.getInstance()
                .initSDK(context, appId, info)
        ) {
            // The user signature is generated locally from userId through ImUtils, and the app id
            // comes from ImUtils rather than the appId argument.
            TUILogin.login(
                context!!,
                ImUtils.getSdkAppId(),
                userId,
                ImUtils.genUserSig(userId),
                TUILoginConfig(),
                object : TUICallback() {
                    override fun onSuccess() {
                        Log.e("tencent_im_sdk", "登录成功！")
                        // Success posts (true, "uid-nickName"), e.g. uid "12" and nickName "Ann"
                        // give "12-Ann"; uid and nickName are used only in this message.
                        imLoginResult.postValue(android.util.Pair(true, "$uid-$nickName"))
                    }

                    override fun onError(errorCode: Int, errorMessage: String) {
                        Log.e("tencent_im_sdk", "登录失败<$errorCode>：$errorMessage")
                        imLoginResult.postValue(android.util.Pair(false, errorMessage))
                    }
                })
        } else {
            Log.e("tencent_im_sdk", "初始化失败！")
            imLoginResult.postValue(android.util.Pair(false, "初始化失败！"))
        }
    }

    fun getImLoginResult(): MutableLiveData<android.util.Pair<Boolean, String>> = imLoginResult

    fun getImLoginState(): MutableLiveData<android.util.Pair<Boolean, String>> = imLoginResult

    fun getSensitiveContent(): MutableLiveData<String> = sensitiveContent

    /**
     * Treats content as clean only when the request succeeds and its data text is exactly "true";
     * any other reply or a failed request posts the same sensitive-word toast.
     */
    fun auditText(specialId: String, content: String) {
        val block = JsonData()
        block.putString("text", content)
        AnalyticsTracker.postJson("机器审核-文字审核", block.toString()) {
            if (it.isSuccess()) {
                if ("true" == it.data.toString()) {
                    // Clean text is posted before caching, so observers receive it even when no
                    // user is logged in.
                    sensitiveContent.postValue(content)
                    val loginInfo: LoginInfo? = UserUtils.getLoginInfo()
                    if (null != loginInfo && null != loginInfo.id) {
                        if (!(TextUtils.isEmpty(specialId) || TextUtils.isEmpty(loginInfo.id))) {
                            // The cache key is the user id joined directly to specialId, e.g. "42"
                            // and "7" give "427", so a later lookup must build the key the same
                            // way.
                            CacheUtils.put(
                                loginInfo.id + specialId,
                                content
                            )
                        }
                    }
                } else {
                    toastMessage.postValue("当前包含敏感词！")
                }
            } else {
                toastMessage.postValue("当前包含敏感词！")
            }
        }
    }

    fun getShareBitmapLiveData(): MutableLiveData<Triple<Share, Bitmap, Int>> = shareBitmapResult

    /**
     * Chains download, save, compress and decode; when compression yields no bytes, nothing is
     * posted for this share.
     */
    fun downloadShareHeadImg(context: Context, shareInfo: Share, type: Int) {
        downloadImage(ImageUrlHelper.getFullUrl(shareInfo.img)) { filePath ->
            compressImage(context, filePath) { bytes ->
                bytes?.let {
                    shareBitmapResult.postValue(
                        Triple(
                            shareInfo,
                            BitmapFactory.decodeByteArray(it, 0, it.size),
                            type
                        )
                    )
                }
            }
        }
    }

    private fun compressImage(context: Context, path: String, callback: (bytes: ByteArray?) -> Unit) {
        // Luban skips compressing source files below the ignoreBy size, and output files are
        // written to the share/zip cache directory.
        Luban.with(context)
            .load(path)
            .ignoreBy(18)
            .setTargetDir(CacheDirUtils.getDirPath(context, "/share/zip/"))
            // 跳过gif图片
            .filter {
                // The filter tests the outer path rather than the lambda's own input, so an empty
                // path or one ending in .gif, in any letter case, skips compression for this load.
                !TextUtils.isEmpty(path) && !path.lowercase(Locale.getDefault())
                    .endsWith(".gif")
            }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {

                }

                override fun onSuccess(file: File?) {
                    Log.e("xiang", "压缩前路径：" + path)
                    Log.e("xiang", "压缩后路径：" + file?.absolutePath)
                    Log.e("xiang", "压缩后文件大小：" + file?.let { it.length() })
                    if (file != null && file.exists()) {
                        // The whole compressed file is read into memory, which the caller decodes
                        // into a Bitmap.
                        val bytes: ByteArray? = file.readBytes()
                        callback.invoke(bytes)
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
     * Posts info and pop in every outcome; the title inside wechatShareInfo is replaced only on
     * success, using the reply text or an empty string when there is none.
     */
    fun loadShareWechatInfo(specialId: String, info: EditShareArgument, pop: BasePopupView) {
        val params: MutableMap<String, String> =
            mutableMapOf("specialId" to specialId, "type" to "0")
        AnalyticsTracker.request("分享-编辑文案-获取分享文案-GET", params) {
            if (it.isSuccess()) {
                try {
                    // A missing wechatShareInfo is replaced with a new JsonData, so the title has
                    // an object to be stored in.
                    val wechatShareInfo = info.wechatShareInfo ?: JsonData()
                    wechatShareInfo.putString("title", it.data?.toString() ?: "")
                    info.wechatShareInfo = wechatShareInfo
                    editShareResult.postValue(android.util.Pair(info, pop))
                } catch (e: Exception) {
                    e.printStackTrace()
                    editShareResult.postValue(android.util.Pair(info, pop))
                }
            } else {
                editShareResult.postValue(android.util.Pair(info, pop))
            }
        }
    }

    /**
     * Sends the same request and params as loadShareWechatInfo, but writes the reply into
     * shareInfo.title and posts to shareDialogResult in every outcome.
     */
    fun loadShareTitle(
        specialId: String,
        shareInfo: Share,
        type: Int,
        pop: BasePopupView
    ) {
        val params: MutableMap<String, String> =
            mutableMapOf("specialId" to specialId, "type" to "0")
        AnalyticsTracker.request("分享-编辑文案-获取分享文案-GET", params) {
            if (it.isSuccess()) {
                try {
                    shareInfo.title = it.data?.toString() ?: ""
                    shareDialogResult.postValue(Triple(android.util.Pair(shareInfo, specialId), type, pop))
                } catch (e: Exception) {
                    e.printStackTrace()
                    shareDialogResult.postValue(Triple(android.util.Pair(shareInfo, specialId), type, pop))
                }
            } else {
                shareDialogResult.postValue(Triple(android.util.Pair(shareInfo, specialId), type, pop))
            }
        }
    }

    fun getEditShareResult(): MutableLiveData<android.util.Pair<EditShareArgument, BasePopupView>> = editShareResult

    /**
     * At most the first 18 image URLs are sent; for example a list of 25 sends indices 0 to 17,
     * while a null or empty list skips the request and posts an empty file list.
     */
    fun shareImages(
        list: ArrayList<String>?,
        title: String,
        des: String,
        link: String
    ) {
        val extra = if ((list?.size ?: 0) > 18) {
            // subList returns a view backed by the caller's list, so that list should not be
            // changed while the request uses it.
            list?.subList(0, 18)
        } else {
            list
        }

        if(extra.isNullOrEmpty()){
            shareFilesResult.postValue(Triple(android.util.Pair(title, des), link, arrayListOf()))
        } else{
            val params: Map<String, List<String>> = mapOf("imgs" to extra)
            AnalyticsTracker.request("分享-下载&压缩-返回处理后的图片列表", params) {
                if (it.isSuccess()) {
                    try {
                        // The reply data is cast to a list of File; if the cast fails, the
                        // share-failed toast is posted instead of a result.
                        shareFilesResult.postValue(
                            Triple(android.util.Pair(title, des), link, it.data as ArrayList<File>)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        toastMessage.postValue("分享失败！")
                    }
                } else {
                    toastMessage.postValue("分享失败！")
                }
            }
        }
    }

    fun getShareFilesResult(): MutableLiveData<Triple<android.util.Pair<String, String>, String, ArrayList<File>>> =
        shareFilesResult

    fun getShareDialogParams(): MutableLiveData<Triple<android.util.Pair<Share, String>, Int, BasePopupView>> =
        shareDialogResult

    fun getAddressListResult(): MutableLiveData<Pair<ArrayList<ItemAddressInfo>, Int>> = addressListResult

    /**
     * The request is started from a pool thread, and results are posted with postValue, so
     * observers still receive them on the main thread.
     */
    fun loadAddressListInBackground(
        userID: String,
        token: String
    ) {
        ThreadPollUtils.instance.execute {
            val params: MutableMap<String, String> = mutableMapOf(
                "access_userid" to userID,
                "access_token" to token
            )
            AnalyticsTracker.request("用户-获取收货地址列表", params) {
                if (it.isSuccess()) {
                    Log.e("xiang", "地址信息啊：" + it.data)
                    val type = object : TypeToken<ArrayList<ItemAddressInfo>>() {}.type
                    val dataList =
                        Gson().fromJson(it.data?.toString() ?: "", type) as ArrayList<ItemAddressInfo>

                    // 选中最后一个status为1的地址
                    var defaultAddressPosition = 0
                    for ((index, value) in dataList.withIndex()) {
                        if (1 == value.status) {
                            defaultAddressPosition = index
                        }
                    }
                    // Guards the empty list: with no addresses the index stays 0, nothing is
                    // marked selected, and (empty list, 0) is still posted.
                    if (dataList.size > defaultAddressPosition) {
                        dataList[defaultAddressPosition].isSelected = true
                    }
                    addressListResult.postValue(Pair(dataList, defaultAddressPosition))
                } else {
                    toastMessage.postValue(it.data.toString())
                }
            }
        }
    }

    fun getAddressInfo(): MutableLiveData<ItemAddressInfo> = addressInfo

    /**
     * Sends the new address with status "1", the value loadAddressListInBackground treats as the
     * selected default, then posts the parsed ItemAddressInfo on success.
     */
    fun addAddress(
        userID: String,
        token: String,
        name: String,
        phone: String,
        province: String,
        address: String
    ) {
        val params: MutableMap<String, String> = mutableMapOf(
            "access_userid" to userID,
            "access_token" to token,
            "name" to name,
            "phone" to phone,
            "province" to province,
            "address" to address,
            "status" to "1"
        )
        AnalyticsTracker.request("用户-收货地址-新增收货地址", params) {
            if (it.isSuccess()) {
                val response = Gson().fromJson(it.data.toString(), ItemAddressInfo::class.java)
                addressInfo.postValue(response)
            } else {
                // A failure with no data posts an empty string, so an observer may receive a blank
                // toast message.
                toastMessage.postValue(it.data?.toString() ?: "")
            }
        }
    }

    /**
     * Saves the edited share text with type 0, the same type the two load methods request, so a
     * later load can return this title; the empty callback ignores the result.
     */
    fun saveShareCopy(specialId: String, title: String){
        val block = JsonData()
        block.putString("specialId", specialId)
        block.putInt("type", 0)
        block.putString("text", title)
        AnalyticsTracker.postJson("分享-编辑文案-保存分享文案-POST", block.toString()) {

        }
    }
}
