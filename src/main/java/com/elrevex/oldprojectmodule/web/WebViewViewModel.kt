/*
 * Bridges a web-page host screen to app services. Most public methods either dispatch a request
 * through LogicRouter.asynExecute, keyed by a route name with a map or JSON body, or run local
 * image work with Glide, Luban and BitmapFactory on background threads. Each result lands in a
 * private MutableLiveData that the screen reads through a same-named accessor, and most failures
 * go to the shared errorMsg stream. postValue is used throughout, so results can come from worker
 * threads. The share-image paths chain downloadImg, saveAndZip, optionally
 * zipMinProgramImgForWithAndHeight, then zipShareImg, and finally decode the compressed bytes into
 * a Bitmap.
 */
package com.elrevex.oldprojectmodule.web

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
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
import com.hjq.toast.Toaster
import com.elrevex.amber.entity.EditShareArgument
import com.elrevex.oldprojectmodule.entity.AppPayEagerOrder
import com.elrevex.oldprojectmodule.entity.CreateOrderResponse
import com.elrevex.oldprojectmodule.entity.Share
import com.lxj.xpopup.core.BasePopupView
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuicore.interfaces.TUILoginConfig
import com.valmelio.businessmudule.entity.ItemAddressInfo
import com.elrevex.resourcelib.entity.ShareImgInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.GenerateTestUserSig
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.getShareTempFilePath
import com.valmelio.resourcelib.utils.album.zipImgPathDir
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Date
import java.util.Locale

/**
 * The LiveData fields are the only state, and nothing is cached or deduplicated. Each call starts
 * fresh work, and a later result overwrites an earlier one in the same stream.
 */
class WebViewViewModel : ViewModel() {
    //错误消息 提示
    private val errorMsg = MutableLiveData<String>()

    //下载图片成功回调
    private val downloadShareImgObs = MutableLiveData<Long>()

    //支付-下单返回
    private val createOrderObs = MutableLiveData<CreateOrderResponse>()

    //分享-合并下载两张图
    private val downloadTwoImgObs = MutableLiveData<kotlin.Pair<ByteArray, ByteArray>?>()
    /**
     * Kept apart from errorMsg so that a failed two-image merge download reaches only the observer
     * of this stream.
     */
    private val downloadTwoImgErrorObs = MutableLiveData<String?>()

    //二维码-创建一张好看的二维码
    private val createQrCodeObs = MutableLiveData<ShareImgInfo>()
    //创建二维码
    private val createQrImgCodeObs = MutableLiveData<Bitmap>()

    //IM登录结果
    var loginObs = MutableLiveData<Pair<Boolean, String>>()

    //机器审核-文字审核
    private val machineForCheckTextObs = MutableLiveData<String>()

    //分享
    private val shareHeadImg = MutableLiveData<Triple<Share, Bitmap, Int>>()

    //收货地址列表数据
    private val addressListObs = MutableLiveData<kotlin.Pair<ArrayList<ItemAddressInfo>, Int?>>()

    //添加收货地址成功回调
    private val addAddressCallbackObs = MutableLiveData<ItemAddressInfo>()

    /**
     * Carries the (title, description) pair, the link and the processed image files. The file list
     * is empty when no image URLs were given.
     */
    private val weiboShareInfoObs = MutableLiveData<Triple<Pair<String, String?>,String, ArrayList<File>>>()
    /**
     * Carries the Share (whose title may have just been replaced), the specialId, the share type
     * and the popup, so the observer can continue the same share flow.
     */
    private val shareTitleObs = MutableLiveData<Triple<Pair<Share, String>, Int, BasePopupView>>()

    /**
     * Carries the poster argument, possibly with a fetched title written into wechatShareInfo,
     * together with the popup that started the request.
     */
    private val sharePosterTitleObs = MutableLiveData<Pair<EditShareArgument,BasePopupView>>()

    /**
     * Carries the Share, the compressed cover Bitmap and the primitiveId passed to
     * downloadMinProgramImg.
     */
    private val minProgramImgObs = MutableLiveData<Triple<Share, Bitmap, String>>()

    /**
     * 下载分享ico
     */
    fun downloadShareIco(url: String) {
        // The target is the DCIM/amber folder under external storage, and the file is named after
        // the last path segment of the URL.
        val directoryPath = Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/"
        val symbolIndex = url.lastIndexOf("/")
        //文件名称
        val fileName = try {
            if (symbolIndex > 0) {
                url.substring(symbolIndex + 1)
            } else {
                ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            url
        }

        val localPath = "$directoryPath$fileName"
        // The route does the actual transfer. It receives the URL, the full destination path and
        // the bare file name.
        LogicRouter.asynExecute(
            "下载-文件下载",
            mapOf(
                "url" to url,
                "localPath" to localPath,
                "fileName" to fileName
            )
        ) {
            // On success the current millisecond time is posted, so every success is a new value,
            // and the file is handed to the media scanner. Code 5 posts a failure message, and
            // every other non-success code is ignored without any notice.
            when {
                it.isSuccess() -> {
                    downloadShareImgObs.postValue(Date().time)
                    notifyPhotoAlbum(File(localPath))
                }
                it.code == 5 -> {
                    errorMsg.postValue("下载失败")
                }
            }
        }
    }

    /**********************************以下为下载图片到相册**********************************/

    fun saveBitmapToAlbum(bitmap: Bitmap) {
        // Saving needs a permission request, which only BaseActivity offers. If the top activity
        // is missing or of another type, the method returns without saving and without recycling
        // the bitmap.
        val currentActivity = BaseApplication.getInstance().topActivity()
        if (currentActivity == null) {
            return
        }
        if (currentActivity !is BaseActivity<*>) {
            return
        }
        // An empty permission array is passed, and the work continues only when the callback
        // reports 0.
        currentActivity.requestPermissions(arrayOf()) { success ->
            if (success == 0) {
                // Runs on the IO dispatcher in GlobalScope, so the write is not cancelled when
                // this ViewModel is cleared.
                GlobalScope.launch(Dispatchers.IO) {
                    val directoryPath =
                        Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/"
                    val file = File(directoryPath)
                    // The directory has to exist before FileOutputStream can create a file inside
                    // it.
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    // The name uses the current millisecond time, so repeated saves do not
                    // overwrite each other.
                    val localPath =
                        "${Environment.getExternalStorageDirectory().absolutePath}/DCIM/amber/amber_${Date().time}.png"
                    var fou: FileOutputStream? = null
                    try {
                        fou = FileOutputStream(localPath)
                        // PNG is lossless, so the quality value of 100 has no effect on the
                        // output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fou)
                        fou.flush()
                        // The scan is requested only after the bytes are flushed, so the gallery
                        // indexes a complete file.
                        notifyPhotoAlbum(File(localPath))
                        // Toaster is called on the main thread, while the stream post below works
                        // from the IO thread.
                        withContext(Dispatchers.Main) {
                            Toaster.show(
                                BaseApplication.getInstance().applicationContext
                                    .getResourceString(com.valmelio.resourcelib.R.string.share_dialog_save_to_album_success)
                            )
                        }
                        downloadShareImgObs.postValue(Date().time)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        errorMsg.postValue("保存失败")
                    } finally {
                        try {
                            fou?.close()
                            if (!bitmap.isRecycled) {
                                bitmap.recycle()
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * Broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE for the file's URI so the media scanner picks it
     * up. Any exception is printed and swallowed, so a failed notify never fails the save.
     */
    private fun notifyPhotoAlbum(file: File) {
        try {
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(file)
            BaseApplication.getInstance().sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**********************************以下为支付**********************************/

    /**
     * 卡片App下单支付
     */
    fun appCreateOrder(
        userId: String,
        token: String,
        source: String,
        id: String,
        mobile: String,
        targetSys: String,
        orderNumber: String
    ) {
        // All order fields go to the route as a flat map. Success is parsed into
        // CreateOrderResponse, and failure forwards the response data's text as the error message.
        LogicRouter.asynExecute(
            "支付-卡片App下单支付", mapOf(
                "id" to id
                , "access_userid" to userId
                , "access_token" to token
                , "source" to source
                , "mobile" to mobile
                , "targetSys" to targetSys
                , "orderNumber" to orderNumber
            )
        ) { res ->
            when {
                // Null data becomes "". Gson returns null for empty input, so observers of
                // createOrderObs can receive null.
                res.isSuccess() -> (res.data?.toString() ?: "").apply {
                    val uidType = object : TypeToken<CreateOrderResponse>() {}.type
                    val gsonList = Gson()
                    val downInfo = gsonList.fromJson<CreateOrderResponse>(this, uidType)
                    createOrderObs.postValue(downInfo)
                }
                else -> errorMsg.postValue(res.data.toString())
            }
        }
    }

    /**
     * 转售卡片App下单支付
     */
    fun appCreatePayEagerOrder(order: AppPayEagerOrder) {
        // The order object is serialized to JSON as the body. The user id and token are read from
        // the current login info on every call and are null when nobody is logged in.
        val body = Gson().toJson(order)
        LogicRouter.asynExecute(
            "支付-转售App下单支付", body, mapOf(
                "access_userid" to getUserLoginInfo()?.id
                , "access_token" to getUserLoginInfo()?.tokens?.access_token
            )
        ) { res ->
            when {
                // This is parsed exactly like appCreateOrder and feeds the same createOrderObs, so
                // an observer cannot tell which of the two calls produced a value.
                res.isSuccess() -> (res.data?.toString() ?: "").apply {
                    val uidType = object : TypeToken<CreateOrderResponse>() {}.type
                    val gsonList = Gson()
                    val downInfo = gsonList.fromJson<CreateOrderResponse>(this, uidType)
                    createOrderObs.postValue(downInfo)
                }
                else -> errorMsg.postValue(res.data.toString())
            }
        }
    }

    /**********************************以下为IM登录**********************************/

     /**
     * 登录腾讯IM SDK
     */
    fun loginIM(
        context: Context?, userId: String?, sdkAppId: Int, config: V2TIMSDKConfig?
        , uid: String, nickName: String
    ) {
        V2TIMManager.getInstance().initSDK(context, sdkAppId, config)
        // Only the boolean from this initSDK call decides whether login goes ahead.
        val initSuccess = V2TIMManager.getInstance().initSDK(context, sdkAppId, config)

        if (initSuccess) {
            // Login uses the app id from GenerateTestUserSig, not the sdkAppId argument. It signs
            // with a signature generated locally from userId, using "" when userId is null.
            TUILogin.login(context!!,
                GenerateTestUserSig.getSDKAppID(),
                userId,
                GenerateTestUserSig.genTestUserSig(userId ?: ""),
                TUILoginConfig(),
                object : TUICallback() {
                    override fun onSuccess() {
                        Log.e("tencent_im_sdk", "登录成功！")
                        // For uid "u1" and nickName "nick", the posted text is "u1-nick".
                        loginObs.postValue(Pair(true, "$uid-$nickName"))
                    }

                    override fun onError(errorCode: Int, errorMessage: String) {
                        Log.e("tencent_im_sdk", "登录失败<$errorCode>：$errorMessage")
                        // The SDK's message is posted as it arrives. The error code appears only
                        // in the log.
                        loginObs.postValue(Pair(false, errorMessage))
                    }
                })
        } else {
            Log.e("tencent_im_sdk", "初始化失败！")
            loginObs.postValue(Pair(false, "初始化失败！"))
        }
    }

    /**********************************以下为分享**********************************/

    /**
     * 下载或获取缓存图片（用于分享)
     */
    fun downloadShareHeadImg(context: Context, shareInfo: Share, type: Int) {
        // The image is downloaded, written to a temporary PNG, compressed by Luban, and decoded
        // back into a Bitmap posted with the share and type. If compression fails the chain stops
        // quietly and nothing is posted.
        downloadImg(shareInfo.img.addUrlZipParams()){
            zipShareImg(context, it) { bytes ->
                bytes ?: return@zipShareImg
                shareHeadImg.postValue(
                    Triple(
                        shareInfo, BitmapFactory.decodeByteArray(
                            bytes,
                            0,
                            bytes.size
                        ), type
                    )
                )
            }
        }
    }

    /**
     * Only onResourceReady acts. If the load fails, the callback is never invoked and the chain
     * simply ends.
     */
    private fun downloadImg(url: String,callback: (String)->Unit) {
        Glide.with(BaseApplication.getInstance()).asBitmap()
            .load(url.addUrlZipParams())
            .into(object : CustomTarget<Bitmap>() {
                // This target keeps no reference to the bitmap, so there is nothing to release
                // here.
                override fun onLoadCleared(placeholder: Drawable?) {}
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    saveAndZip(resource,callback)
                }
            })
    }

    private fun saveAndZip(bitmap: Bitmap,callback: (String)->Unit) {
        // Glide delivers the bitmap on the main thread, so PNG encoding and file writing move to a
        // plain worker thread. The callback also runs on that thread.
        Thread {
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            // A millisecond timestamp keeps each temporary file unique. The folder is created
            // first because the stream cannot create missing directories.
            val filePath = "${BaseApplication.getInstance().getExternalFilesDir(null)?.absolutePath}/share/share_head_${Date().time}.png"
            val directoryPath = "${
                BaseApplication.getInstance().getExternalFilesDir(null)?.absolutePath
            }/share/"
            val file = File(directoryPath)
            if (!file.exists()) {
                file.mkdirs()
            }
            try {
                // use closes the stream even when writing throws. On failure an error is posted
                // and the callback is skipped, so later steps never run.
                FileOutputStream(filePath).use { fileOutputStream ->
                    fileOutputStream.write(byteArrayOutputStream.toByteArray())
                    fileOutputStream.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                errorMsg.postValue("分享失败！")
                return@Thread
            }
            byteArrayOutputStream.close()
            callback(filePath)
        }.start()
    }

    /**
     * 压缩分享图片
     * @param path 图片路径
     * @param callback 压缩后的图片数据，失败时为null
     */
    private fun zipShareImg(context: Context, path: String, callback: (ByteArray?) -> Unit) {
        // Luban leaves files of 18 KB or less uncompressed, and the filter also skips empty paths
        // and .gif files. The callback gets the compressed bytes, the original file's bytes when
        // no compressed file exists, or null on error.
        Luban.with(context).load(path).ignoreBy(18)
            .setTargetDir(zipImgPathDir(context, "/share/zip/"))
            .filter {
                (!TextUtils.isEmpty(path)
                        && !path.lowercase(Locale.getDefault()).endsWith(".gif"))
            }.setCompressListener(object : OnCompressListener {
                override fun onStart() {}
                override fun onSuccess(index: Int, compressFile: File?) {
                    Log.e("dev_log", "压缩前路径：$path")
                    Log.e("dev_log", "压缩后路径：${compressFile?.absolutePath}")
                    Log.e("dev_log", "压缩后文件大小：${compressFile?.length().toString()}")
                    // A missing output file is treated as "not compressed", so the original bytes
                    // are used instead.
                    if (compressFile != null && compressFile.exists()) {
                        callback(compressFile.readBytes())
                    } else {
                        callback(File(path).readBytes())
                    }
                }

                // null is the signal that makes both share chains stop without posting.
                override fun onError(index: Int, e: Throwable?) {
                    callback(null)
                }
            }).launch()
    }

    /**********************************以下为合并分享图片**********************************/

    /**
     * 下载两张图片
     */
    fun downloadTwoImg(
        firstImgUrl: String,
        secondImgUrl: String
    ) {
        // The route is expected to return the two images' bytes as a Kotlin Pair in data. Any
        // non-success result goes only to downloadTwoImgErrorObs.
        LogicRouter.asynExecute(
            "H5-分享-合并下载两张图",
            mapOf(
                "firstImgUrl" to firstImgUrl,
                "secondImgUrl" to secondImgUrl,
            )
        ) {
            if (it.isSuccess()) {
                downloadTwoImgObs.postValue(it.data as kotlin.Pair<ByteArray, ByteArray>)
            } else {
                downloadTwoImgErrorObs.postValue("图片获取失败！")
            }
        }
    }

    /**********************************以下为创建二维码**********************************/

    /**
     * 创建一张好看的二维码
     */
    @Throws(UnsupportedEncodingException::class)
    fun createQRCode(info: ShareImgInfo) {
        // The QR content is the link built by getCopyLinkAddress. Every branch posts info, so the
        // observer always gets a callback and must handle a missing qrCodeBitmap.
        LogicRouter.asynExecute(
            "二维码-创建一张好看的二维码呢",
            mapOf(
                "content" to getCopyLinkAddress(info)
            )
        ) {
            try {
                if (it.isSuccess()) {
                    info.qrCodeBitmap = it.data as Bitmap
                    createQrCodeObs.postValue(info)
                } else {
                    createQrCodeObs.postValue(info)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                createQrCodeObs.postValue(info)
            }
        }
    }

    /**
     * 创建二维码
     */

    fun createQRCode(url:String) {
        // Same route as the ShareImgInfo overload, but for a raw URL. The Bitmap is posted only on
        // success, and failures are printed, so the observer hears nothing then.
        LogicRouter.asynExecute(
            "二维码-创建一张好看的二维码呢",
            mapOf(
                "content" to url
            )
        ) {
            try {
                if (it.isSuccess()) {
                    Log.d("-----------","${it.data as Bitmap}")
                    createQrImgCodeObs.postValue(it.data as Bitmap)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 复制链接项目地址（用于二维码）
     */
    @Throws(UnsupportedEncodingException::class)
    private fun getCopyLinkAddress(info: ShareImgInfo?): String {
        // The URL-decoded path is appended after "o?" to Constants.SERVER_DEBUG_H5_URL. For a path
        // of "a%3D1" the suffix is "o?a=1", and a null info or path leaves only "o?".
        return "${Constants.SERVER_DEBUG_H5_URL}o?${
            URLDecoder.decode(info?.path ?: "", "UTF-8")
        }"
    }

    /**********************************以下为机器审核-文字审核**********************************/

    /**
     * 文字审核
     * @param content 内容
     */
    fun machineForCheckText(
        specialId: String,
        content: String
    ) {
        // The request body is {"text": content}.
        val textJsonObject = JSONObject()
        textJsonObject.put("text", content)
        LogicRouter.asynExecute(
            "机器审核-文字审核",
            textJsonObject.toString()
        ) {
            if (it.isSuccess()) {
                // Only a data string equal to "true" passes. The original content is posted so the
                // screen can go on using it, and every other outcome, including a failed request,
                // posts the same sensitive-word message.
                if ("true" == it.data.toString()) {
                    machineForCheckTextObs.postValue(content)
                    getUserLoginInfo()?.id
                } else {
                    errorMsg.postValue("当前包含敏感词！")
                }
            } else {
                errorMsg.postValue("当前包含敏感词！")
            }
        }
    }

    /*********************************用户-收货地址(更换)*********************************/

    /**
     * 获取收货地址列表
     * @param userID 用户id
     * @param token 令牌
     */
    fun getAddressList(userID: String, token: String) {
        // The response is parsed as an address list. The last entry with status 1 is marked
        // selected and posted along with its index.
        LogicRouter.asynExecute(
            "用户-获取收货地址列表",
            mapOf(
                "access_userid" to userID,
                "access_token" to token
            )
        ) {
            if (it.isSuccess()) {
                Log.e("dev_log", "地址信息啊：${it.data}")
                val uidType = object : TypeToken<ArrayList<ItemAddressInfo>>() {}.type
                val gsonList = Gson()
                val uidList: ArrayList<ItemAddressInfo> =
                    gsonList.fromJson(it.data?.toString() ?: "", uidType)
                // Statuses [0,1,0,1] give index 3. With no status-1 entry the index stays 0 and
                // the first address is selected. An empty list marks nothing but still posts index
                // 0.
                var selectPosition = 0
                uidList.onEachIndexed { index, addressInfo ->
                    if (addressInfo.status == 1) {
                        selectPosition = index
                    }
                }
                if (uidList.size > selectPosition) {
                    uidList[selectPosition].isSelected = true
                }
                addressListObs.postValue(kotlin.Pair(uidList, selectPosition))
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 添加新的收货地址
     * @param userID 用户id
     * @param token 令牌
     * @param name 名称
     * @param phone 手机
     * @param province 省份
     * @param address 地址
     */
    fun addNewAddress(
        userID: String,
        token: String,
        name: String,
        phone: String,
        province: String,
        address: String
    ) {
        // The new address is sent with status "1", the same value getAddressList treats as the
        // selected address.
        LogicRouter.asynExecute(
            "用户-收货地址-新增收货地址",
            mapOf(
                "access_userid" to userID,
                "access_token" to token,
                "name" to name,
                "phone" to phone,
                "province" to province,
                "address" to address,
                "status" to "1"
            )
        ) {
            if (it.isSuccess()) {
                // The response is parsed as a single ItemAddressInfo, which is posted as the added
                // address.
                val itemAddressInfo =
                    Gson().fromJson(it.data.toString(), ItemAddressInfo::class.java)
                addAddressCallbackObs.postValue(itemAddressInfo)
            } else {
                errorMsg.postValue(it.data?.toString() ?: "")
            }
        }
    }

    /*********************************微博分享*********************************/

    /**
     * 分享图片下载和缓存(下载和压缩图片，最多18)
     */
    fun downloadWeiBoShareImgs(
        imgs: ArrayList<String>?,
        title: String,
        des: String,
        link: String
    ) {
        // At most the first 18 URLs are used. subList returns a view backed by the caller's list,
        // not a copy.
        val downLoadImgs =
            if ((imgs?.size ?: 0) > 18) {
                imgs?.subList(0, 18)
            } else {
                imgs
            }
        // A null or empty list skips the route and posts the text and link right away with an
        // empty file list.
        if (downLoadImgs.isNullOrEmpty()) {
            weiboShareInfoObs.postValue(Triple(Pair(title, des),link, ArrayList()))
        } else {
            // The route downloads and compresses the images for "weibo". Because of type erasure,
            // the cast below only checks that data is an ArrayList, and any exception posts a
            // share failure.
            LogicRouter.asynExecute(
                "分享-下载&压缩-返回处理后的图片列表",
                mapOf(
                    "imgs" to downLoadImgs,
                    "platform" to "weibo"
                )
            ) {
                if (it.isSuccess()) {
                    try {
                        weiboShareInfoObs.postValue(Triple(Pair(title, des),link, it.data as ArrayList<File>))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        errorMsg.postValue("分享失败！")
                    }
                } else {
                    errorMsg.postValue("分享失败！")
                }
            }
        }
    }

    /**
     * 获取微信分享标题
     */
    fun getWXShareTitle(specialId: String, shareInfo: Share, shareType: Int, pop: BasePopupView) {
        // Fetches the type "0" share text for specialId and writes it into the caller's Share
        // object. Every outcome posts the same triple, so on failure the share continues with the
        // existing title.
        LogicRouter.asynExecute(
            "分享-编辑文案-获取分享文案-GET",
            mapOf(
                "specialId" to specialId,
                "type" to "0"
            )
        ) {
            if (it.isSuccess()) {
                try {
                    shareInfo.title = it.data?.toString() ?: ""
                    shareTitleObs.postValue(Triple(Pair(shareInfo, specialId), shareType,pop))
                } catch (e: Exception) {
                    e.printStackTrace()
                    shareTitleObs.postValue(Triple(Pair(shareInfo, specialId), shareType,pop))
                }
            } else {
                shareTitleObs.postValue(Triple(Pair(shareInfo, specialId), shareType,pop))
            }
        }
    }

    /**
     * Same request as getWXShareTitle, but the text is stored under "title" in wechatShareInfo,
     * which is created when null. Every outcome posts the pair.
     */
    fun getWXSharePosterTitle(specialId: String, info: EditShareArgument, pop: BasePopupView) {
        LogicRouter.asynExecute(
            "分享-编辑文案-获取分享文案-GET",
            mapOf(
                "specialId" to specialId,
                "type" to "0"
            )
        ) {
            if (it.isSuccess()) {
                try {
                    info.wechatShareInfo =
                        (info.wechatShareInfo ?: JSONObject()).apply {
                            put("title", it.data?.toString() ?: "")
                        }
                    sharePosterTitleObs.postValue(Pair(info, pop))
                } catch (e: Exception) {
                    e.printStackTrace()
                    sharePosterTitleObs.postValue(Pair(info, pop))
                }
            } else {
                sharePosterTitleObs.postValue(Pair(info, pop))
            }
        }
    }

    /**
     * 保存微信分享标题
     * @param specialId 雷达号
     * @param title 文案
     */
    fun saveWXShareTitle(specialId: String, title: String) {
        // specialId is added only when non-empty. type 0 matches the type "0" used when reading
        // the text back, and the response is ignored.
        val jsonObject = JSONObject()
        if (!TextUtils.isEmpty(specialId)) {
            jsonObject.put("specialId", specialId)
        }
        jsonObject.put("type", 0)
        jsonObject.put("text", title)
        LogicRouter.asynExecute(
            "分享-编辑文案-保存分享文案-POST",
            jsonObject.toString()
        ) {
            //不需要处理结果
        }
    }

    /**
     * Unlike downloadShareHeadImg, the raw image URL is passed, because downloadImg adds the zip
     * parameters itself. The downloaded PNG is downscaled to about 200 px and then
     * Luban-compressed before being posted with primitiveId.
     */
    fun downloadMinProgramImg(context: Context, shareInfo: Share, primitiveId: String) {
        downloadImg(shareInfo.img){ filePath ->
            zipMinProgramImgForWithAndHeight(filePath) { compressFile ->
                val path = compressFile.absolutePath
                zipShareImg(context, path) { bytes ->
                    bytes ?: return@zipShareImg
                    minProgramImgObs.postValue(
                        Triple(
                            shareInfo,
                            BitmapFactory.decodeByteArray(
                                bytes,
                                0,
                                bytes.size
                            ),
                            primitiveId
                        )
                    )
                }

            }
        }

    }

    /**
     * 小程序封面可能不是1:1,根据长宽按较长一边约200px计算采样率缩小
     * @param srcPath String 原图地址
     */
    private fun zipMinProgramImgForWithAndHeight(srcPath: String, callBack: (File) -> Unit) {
        // Runs on its own thread, and callBack is invoked on it. Any exception falls back to the
        // source file, so the next step always gets a file.
        Thread {
            try {
                val opt = BitmapFactory.Options()
                // The first decode reads only the dimensions into opt, without allocating pixels.
                opt.inJustDecodeBounds = true
                BitmapFactory.decodeFile(srcPath, opt)
                opt.inJustDecodeBounds = false
                val srcWidth: Int = opt.outWidth
                val srcHeight: Int = opt.outHeight
                val targetSize = 200f
                // The factor is the longer side divided by 200, or the width in the square and
                // small cases. For 1000x600 that gives 5.0.
                val con = when {
                    srcWidth > srcHeight && srcWidth > targetSize -> opt.outWidth / targetSize
                    srcWidth < srcHeight && srcHeight > targetSize -> opt.outHeight / targetSize
                    else -> opt.outWidth / targetSize
                }
                // Factors below 1 become 1, so an image of 150x100 gives 0.75, which becomes 1.
                // The decoder rounds inSampleSize down to a power of two, so 5 acts as 4 and
                // yields 250x150.
                opt.inSampleSize = if (con.toInt() > 0) con.toInt() else 1
                // The second decode uses the sample size to load the scaled bitmap.
                val bitmap1n = BitmapFactory.decodeFile(srcPath, opt)
                // 新建文件
                val saveFile = File(
                    getShareTempFilePath(BaseApplication.getInstance()),
                    Date().time.toString() + ".jpg"
                )
                // The scaled image is written as JPEG at quality 100 to a timestamp-named file in
                // the share temp folder.
                val bos = BufferedOutputStream(
                    FileOutputStream(saveFile)
                )
                bitmap1n.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                bos.flush()
                bos.close()
                // Whether the saved file exists decides between the scaled copy and the source
                // path.
                if (saveFile.exists()) {
                    callBack(saveFile)
                } else {
                    callBack(File(srcPath))
                }
            } catch (e: Exception) {
                callBack(File(srcPath))
            }
        }.start()

    }


    /**********************************以下为数据监听**********************************/
    /**
     * Posts the shared poster to the user's own page (a retweet of retweetId). RequestResult's
     * ordinal: Success when the backend took it.
     */
    suspend fun sharePosterImageSync(bitmap: Bitmap?, retweetId: String?): Int {
        // Reposts retweetId with the target "dynamic" and suspends until the route answers.
        return retweetPoster(retweetId, "dynamic")
    }

    /**
     * Like sharePosterImageSync, for the user's recommendations.
     */
    suspend fun sharePosterImageAndScreen(bitmap: Bitmap?, retweetId: String?): Int {
        // Same as sharePosterImageSync, but with the target "recommend".
        return retweetPoster(retweetId, "recommend")
    }

    /**
     * suspendCoroutine turns the route callback into a return value: the ordinal of
     * RequestResult.Success or RequestResult.Failure. The body is {"id": retweetId or "",
     * "target": target}. The coroutine stays suspended until the callback fires.
     */
    private suspend fun retweetPoster(retweetId: String?, target: String): Int =
        kotlin.coroutines.suspendCoroutine { cont ->
            val body = JSONObject().put("id", retweetId ?: "").put("target", target).toString()
            LogicRouter.asynExecute("我的-动态-转发个人动态", body) { res ->
                cont.resumeWith(Result.success(
                    if (res.isSuccess()) RequestResult.Success.ordinal else RequestResult.Failure.ordinal
                ))
            }
        }

    /**
     * This and the accessors below return the MutableLiveData itself, so callers can observe it
     * and can also post to it.
     */
    fun errorMsg(): MutableLiveData<String> {
        return errorMsg
    }

    fun downloadShareImgObs(): MutableLiveData<Long> {
        return downloadShareImgObs
    }

    fun createOrderValue(): MutableLiveData<CreateOrderResponse> {
        return createOrderObs
    }

    fun loginObs(): MutableLiveData<Pair<Boolean, String>> {
        return loginObs
    }

    fun downloadTwoImgObs(): MutableLiveData<kotlin.Pair<ByteArray, ByteArray>?> {
        return downloadTwoImgObs
    }

    fun downloadTwoImgErrorObs(): MutableLiveData<String?> {
        return downloadTwoImgErrorObs
    }

    fun createQrCodeObs(): MutableLiveData<ShareImgInfo> {
        return createQrCodeObs
    }

    fun machineForCheckTextObs(): MutableLiveData<String> {
        return machineForCheckTextObs
    }

    fun shareHeadImg(): MutableLiveData<Triple<Share, Bitmap, Int>> {
        return shareHeadImg
    }

    /**
     * 收货地址数据监听
     */
    fun addressListObs(): MutableLiveData<kotlin.Pair<ArrayList<ItemAddressInfo>, Int?>> {
        return addressListObs
    }

    /**
     * 添加收货地址成功回调
     */
    fun addAddressCallbackObs(): MutableLiveData<ItemAddressInfo> {
        return addAddressCallbackObs
    }

    fun weiboShareInfoObs(): MutableLiveData<Triple<Pair<String, String?>,String, ArrayList<File>>> {
        return weiboShareInfoObs
    }

    fun createQrImgCodeObs(): MutableLiveData<Bitmap> {
        return createQrImgCodeObs
    }

    fun shareTitleObs(): MutableLiveData<Triple<Pair<Share, String>, Int, BasePopupView>> {
        return shareTitleObs
    }

    fun sharePosterTitleObs(): MutableLiveData<Pair<EditShareArgument, BasePopupView>> {
        return sharePosterTitleObs
    }

    fun minProgramImgObs(): MutableLiveData<Triple<Share, Bitmap, String>> {
        return minProgramImgObs
    }

}
