/*
 * Backs an artist home page screen. Each public method sends one request through
 * LogicRouter.asynExecute, keyed by a text event name and given either a map or a JSON string. Its
 * callback then posts the result to one of the LiveData fields, and failures mostly go to an error
 * field. Gson decodes list and entity payloads, while org.json reads the order and payment
 * replies. Subscription is a chain the caller drives: subscribeCreator posts orderPayInfo,
 * createOrder sends that amount and order id, and checkPaymentStatus asks whether it was paid.
 * Share images follow their own path: Glide loads a bitmap, a worker thread writes it as a PNG,
 * Luban compresses the file and the bytes are posted.
 */
package com.elrevex.artistmodule.viewmodel

import com.valmelio.resourcelib.utils.album.zipImgPathDir
import com.valmelio.resourcelib.ext.addUrlZipParams
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valmelio.logicroutermodule.LogicResult
import com.valmelio.logicroutermodule.LogicRouter
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.artistmodule.entity.ChannelListEntity
import com.elrevex.artistmodule.entity.CreateOrderResponse
import com.elrevex.artistmodule.entity.CreatorActionEntity
import com.elrevex.artistmodule.entity.CreatorHomePageInfo
import com.elrevex.artistmodule.entity.CreatorSubscribeEntity
import com.elrevex.artistmodule.entity.ItemCreatorAction
import com.elrevex.artistmodule.entity.Share
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.utils.UserUtils
import com.lxj.xpopup.core.BasePopupView
import com.valmelio.resourcelib.base.BaseApplication
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import top.zibin.luban.Luban
import org.json.JSONObject
import top.zibin.luban.OnCompressListener
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Type
import java.util.Date
import java.util.Locale

/**
 * Holds no state besides its LiveData fields. Every request result is delivered with postValue,
 * which hands the value to the main thread, so the router callbacks and the save thread can run
 * off it.
 */
class ArtistInfoPageViewModel : ViewModel() {
    /**
     * Receives the home page payload only when it can be cast to CreatorHomePageInfo; any other
     * payload goes to errorMessage instead.
     */
    val creatorHomePageInfo = MutableLiveData<CreatorHomePageInfo>()

    /**
     * Fed by loadMySubscribedCreators. That event is also used by
     * loadSubscribedCreatorsToFollowedList, which posts to followedList instead.
     */
    val subscribedCreators = MutableLiveData<ChannelListEntity>()
    val subscribedCreatorsError = MutableLiveData<String>()

    val myCreatorList = MutableLiveData<ChannelListEntity>()
    val myCreatorListError = MutableLiveData<String>()
    /**
     * Fed by both loadSubscribedCreatorsToFollowedList and loadFollowersCreators, so an observer
     * cannot tell from the value alone which list arrived.
     */
    val followedList = MutableLiveData<ChannelListEntity>()
    val followedListError = MutableLiveData<String>()

    /**
     * Holds the Share passed in, the decoded compressed head image and the caller's type value,
     * unchanged.
     */
    val shareBitmap = MutableLiveData<Triple<Share, Bitmap, Int>>()

    val creatorAction = MutableLiveData<CreatorActionEntity>()

    val actionList = MutableLiveData<List<ItemCreatorAction>>()
    val actionError = MutableLiveData<String>()

    /**
     * Null means the status request failed. If nobody is logged in, nothing is posted.
     */
    val subscribeStatus = MutableLiveData<CreatorSubscribeEntity?>()

    /**
     * Holds the amount, the order id and the orderType flag that subscribeCreator passes through
     * untouched.
     */
    val orderPayInfo = MutableLiveData<Triple<String, String, Boolean>>()
    val orderError = MutableLiveData<String>()

    val payResult = MutableLiveData<Boolean>()
    val createOrderResult = MutableLiveData<CreateOrderResponse>()
    val createOrderError = MutableLiveData<String>()

    /**
     * Holds whether likeType was 0, whether the request succeeded, and the list position. For
     * example, a failed unlike of type 1 at row 3 posts (false, false, 3).
     */
    val likeStatus = MutableLiveData<Triple<Boolean, Boolean, Int>>()

    /**
     * Holds the title and description pair, the link, and the compressed image bytes.
     */
    val weiboShareData = MutableLiveData<Triple<Pair<String, String>, String, ByteArray>>()
    val qrBitmap = MutableLiveData<Bitmap>()
    val followSuccess = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()

    val profileCreator = MutableLiveData<ChannelListEntity>()

    /**
     * Carries the popup back unchanged so the observer can show it once the share title has been
     * filled in.
     */
    val sharePopup = MutableLiveData<Triple<Share, Int, BasePopupView>>()

    /**
     * Posted only by deleteDynamic, and only with true as the second element, because failures go
     * to errorMessage.
     */
    val topStatus = MutableLiveData<Triple<Boolean, Boolean, Int>>()
    /**
     * Posted with true by pinDynamic on success.
     */
    val followResult = MutableLiveData<Boolean>()

    fun loadHomePageInfo(userID : String) {
        // The user id is sent under the key queryUserID, and the payload is expected to already be
        // an object, not JSON text.
        LogicRouter.asynExecute("创作者主页-整合接口数据-返回全部数据", mapOf("queryUserID" to userID)) { it ->
            if (it.isSuccess()) {
                try {
                    // A null or wrongly typed payload throws on this cast and is reported as a
                    // generic data error instead of crashing the callback.
                    creatorHomePageInfo.postValue(it.data as CreatorHomePageInfo)
                } catch (e: Exception) {
                    errorMessage.postValue("数据异常！")
                }
            } else {
                // On failure the payload itself is treated as the error text.
                errorMessage.postValue(it.data.toString())
            }
        }
    }

    /**
     * Private, and used only by the Luban filter in compressImage.
     */
    companion object {
        /**
         * 路径非空且不是GIF时才压缩
         */
        private fun isNotGifPath(path: String, filePath: String?) : Boolean {
            // The second argument is not read. For example, "x/Photo.GIF" lowercases to end in
            // ".gif" and yields false, so Luban skips it, while an empty path also yields false.
            return !TextUtils.isEmpty(path) && !path.lowercase(
                Locale.getDefault()
            ).endsWith(".gif")
        }
    }

    fun loadDynamicList(visitUserId : String, page : Int, size : Int, contentStatus : String) {
        // Paging values are sent as strings here, whereas the followed-creator methods put them
        // into their JSON as numbers.
        val builder = JSONObject()
        builder.put("visitUserId", visitUserId)
        builder.put("pageNum", page.toString())
        builder.put("pageSize", size.toString())
        builder.put("contentStatus", contentStatus)

        LogicRouter.asynExecute(
            "创作者主页-根据用户ID获取他的动态列表",
            builder.toString()
        ) { it: LogicResult ->
            if (it.isSuccess()) {
                val gson = Gson()
                val type: Type = object : TypeToken<CreatorActionEntity>() {}.type
                // When the payload is null it becomes an empty string, which Gson turns into null,
                // so creatorAction can receive null rather than an error.
                val result = gson.fromJson<CreatorActionEntity>(
                    if (it.data == null) "" else it.data.toString(),
                    type
                )
                creatorAction.postValue(result)
            } else {
                actionError.postValue(it.data.toString())
            }
        }
    }

    fun loadTopDynamicList(visitUserId : String, contentStatus : String) {
        // If nobody is logged in, both access values are null in the map, and the request is still
        // sent.
        val userInfo = UserUtils.getLoginInfo()
        LogicRouter.asynExecute(
            "创作者主页-根据用户ID获取他的置顶动态列表",
            mapOf(
                "visitUserId" to visitUserId,
                "access_userid" to userInfo?.id,
                "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
                "contentStatus" to contentStatus
            )
        ) { it: LogicResult ->
            if (it.isSuccess()) {
                val gson = Gson()
                val type: Type = object : TypeToken<List<ItemCreatorAction>>() {}.type
                // Decodes a JSON array into the pinned items. A null payload posts null to
                // actionList.
                val result = gson.fromJson<List<ItemCreatorAction>>(
                    if (it.data == null) "" else it.data.toString(),
                    type
                )
                actionList.postValue(result)
            } else {
                // Failures go to the shared errorMessage, not to actionError as in
                // loadDynamicList.
                errorMessage.postValue(it.data.toString())
            }
        }
    }

    fun subscribeCreator(userID: String, artistID: String, type: String, orderType: Boolean) {
        val info = JSONObject()
        info.put("user_uuid", userID)
        info.put("artist_id", artistID)
        info.put("type", type)
        // An empty share owner is always sent from this method, while reportShareRelation is where
        // a real share owner id is sent.
        info.put("share_url_user_uuid", "")

        LogicRouter.asynExecute(
            "创作者主页-订阅-下单接口",
            info.toString()
        ) { it: LogicResult ->
            if (it.isSuccess()) {
                try {
                    val result: JSONObject =
                        JSONObject(it.data.toString())
                    // getString throws when either key is missing, and the catch below turns that
                    // into the same order failure as empty values.
                    val amount = result.getString("totalAmount")
                    val buyOrder = result.getString("buyOrder")
                    if (!TextUtils.isEmpty(amount) && !TextUtils.isEmpty(buyOrder)) {
                        // The caller is expected to pass these values on to createOrder, whose
                        // buyOrder key carries the same id.
                        orderPayInfo.postValue(
                            Triple(
                                amount!!,
                                buyOrder!!,
                                orderType
                            )
                        )
                    } else {
                        orderError.postValue("订单创建失败！")
                    }
                } catch (e: java.lang.Exception) {
                    orderError.postValue("订单创建失败！")
                }
            } else {
                orderError.postValue(it.data.toString())
            }
        }
    }

    fun loadSubscriptionStatus(userID: String) {
        // Quietly does nothing without a login, so subscribeStatus keeps its previous value.
        val userInfo = UserUtils.getLoginInfo() ?: return
        LogicRouter.asynExecute(
            "创作者主页-获取用户订阅状态",
            mapOf(
                "access_userid" to userInfo.id,
                "access_token" to userInfo.tokens.access_token,
                "creator_id" to userID
            )
        ) { it: LogicResult ->
            if (it.isSuccess()) {
                val gson = Gson()
                val type: Type = object : TypeToken<CreatorSubscribeEntity>() {}.type
                val result = gson.fromJson<CreatorSubscribeEntity>(
                    if (it.data == null) "" else it.data.toString(),
                    type
                )
                subscribeStatus.postValue(result)
            } else {
                subscribeStatus.postValue(null)
            }
        }
    }

    fun createOrder(userUuid: String, amount: String, orderID: String) {
        val params = JSONObject()
        params.put("userUuid", userUuid)
        // Fixed values for this payment request. Only the user, amount and order id come from the
        // caller.
        params.put("payOS", "android")
        params.put("openId", "")
        params.put("totalAmount", amount)
        params.put("buyOrder", orderID)
        params.put("targetSys", "Alipay 2.0")
        LogicRouter.asynExecute(
            "创作者主页-订阅-下单接口-支付宝",
            params.toString()
        ) { it: LogicResult ->
            if (it.isSuccess()) {
                val gson = Gson()
                val type: Type = object : TypeToken<CreateOrderResponse>() {}.type
                // As in the other Gson decodes, a null payload posts null to createOrderResult.
                val result = gson.fromJson<CreateOrderResponse>(
                    if (it.data == null) "" else it.data.toString(),
                    type
                )
                createOrderResult.postValue(result)
            } else {
                createOrderError.postValue(it.data.toString())
            }
        }
    }

    fun checkPaymentStatus(orderID: String) {
        // Without a login no check is made and no result or error is posted.
        val userInfo = UserUtils.getLoginInfo() ?: return
        LogicRouter.asynExecute(
            "APP支付-订单-支付完成后查看订单状态",
            mapOf(
                "user_uuid" to userInfo.id,
                "buy_order" to orderID
            )
        ) { it: LogicResult ->
            if (it.isSuccess()) {
                try {
                    val result: JSONObject =
                        JSONObject(it.data.toString())
                    // getJSONObject and getInt throw instead of returning null when a key is
                    // missing, so a missing info or status reaches the catch rather than posting
                    // false.
                    val status: Int? = result.getJSONObject("info")?.getInt("status")
                    // Posts true only when status is exactly 1. For example, status 0 posts false,
                    // which is a result and not an error.
                    payResult.postValue(status != null && 1 == status)
                } catch (e: java.lang.Exception) {
                    errorMessage.postValue("未完成支付！")
                }
            } else {
                errorMessage.postValue("未完成支付！")
            }
        }
    }

    fun likeDynamic(dynamicID: String, likeType: Int, position: Int, like: Boolean) {
        // like chooses between two different events. When false, the dynamic id and likeType are
        // sent as actId and type.
        if (!like) {
            LogicRouter.asynExecute(
                "创作者主页-动态-点赞&取消点赞",
                mapOf(
                    "actId" to dynamicID,
                    "type" to likeType.toString()
                )
            ) { it: LogicResult ->
                if (it.isSuccess()) {
                    likeStatus.postValue(Triple(likeType == 0, true, position))
                } else {
                    likeStatus.postValue(Triple(likeType == 0, false, position))
                }
            }
        } else {
            // When like is true, likeType picks the event: 0 uses the add event and any other
            // value uses the remove event, and the login id and token go with the request.
            val event = if (likeType == 0) "我的-点赞琥珀" else "我的-移除点赞琥珀"
            LogicRouter.asynExecute(
                event,
                mapOf(
                    "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
                    "access_userid" to UserUtils.getLoginInfo()?.id,
                    "amberId" to dynamicID
                )
            ) { it: LogicResult ->
                if (it.isSuccess()) {
                    likeStatus.postValue(Triple(likeType == 0, true, position))
                } else {
                    likeStatus.postValue(Triple(likeType == 0, false, position))
                }
            }
        }
    }

    /**
     * 将Bitmap保存到本地文件并在完成后回调
     */
    private fun saveShareBitmap(bitmap: Bitmap, callback: (String) -> Unit) {
        // The whole PNG is buffered in memory before any file is opened. PNG ignores the quality
        // argument of 100 because it is lossless.
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val dirPath =
            BaseApplication.getInstance().getExternalFilesDir(null)?.absolutePath + "/share/"
        // A millisecond timestamp in the name keeps repeated shares from overwriting each other's
        // file.
        val filePath = dirPath + "share_head_" + Date().time + ".png"
        if (!File(dirPath).exists()) {
            File(dirPath).mkdirs()
        }
        try {
            FileOutputStream(filePath).use { out ->
                out.write(baos.toByteArray())
                out.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            baos.close()
            return
        }
        baos.close()

        // 回调文件路径
        callback(filePath)
    }

    fun compressImage(context: Context, path: String, callback: (ByteArray?) -> Unit) {
        // Luban skips files smaller than the ignoreBy threshold, which it measures in KB.
        // Compressed output is written under the share/zip directory from zipImgPathDir.
        Luban.with(context)
            .load(path)
            .ignoreBy(18)
            .setTargetDir(zipImgPathDir(context, "/share/zip/"))
            .filter { filePath -> isNotGifPath(path, filePath) }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {}

                override fun onSuccess(index: Int, file: File?) {
                    Log.e("riley", "压缩前路径：$path")
                    Log.e("riley", "压缩后路径：${file?.absolutePath}")
                    Log.e("riley", "压缩后文件大小：${file?.length()}")
                    // A missing output file is reported the same way as a compression error, by
                    // calling back with null.
                    if (file != null && file.exists()) {
                        val bytes = file.readBytes()
                        callback(bytes)
                    } else {
                        callback(null)
                    }
                }

                override fun onError(index: Int, e: Throwable) {
                    callback(null)
                }
            }).launch()
    }

    /**
     * 加载图片并保存到本地文件，失败时使用默认头像
     */
    fun loadBitmapFromUrl(url: String, callback: (String) -> Unit) {
        // addUrlZipParams is applied to the url here, so callers that already applied it pass a
        // url that has it twice.
        Glide
            .with(BaseApplication.getInstance())
            .asBitmap()
            .load(url.addUrlZipParams())
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Glide delivers the resource on the main thread, so the PNG encode and file
                    // write are moved off it.
                    saveBitmapInBackground(resource, callback)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // nothing to do
                }

                // A failed load still produces a file from the bundled default head image, so the
                // callback runs for both outcomes.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    val bitmap = BitmapFactory.decodeResource(
                        BaseApplication.getInstance().getResources(),
                        R.mipmap.ic_default_head_img
                    )
                    saveBitmapInBackground(bitmap, callback)
                }
            })
    }

    /**
     * 在新线程中保存Bitmap
     */
    fun saveBitmapInBackground(bitmap: Bitmap, callback: (String) -> Unit) {
        // Starts a plain thread for every call, with no pool and no cancellation, so the callback
        // runs on that thread.
        Thread {
            saveShareBitmap(bitmap, callback)
        }.start()
    }

    fun createQrCode(address: String) {
        LogicRouter.asynExecute(
            "二维码-创建一张好看的二维码呢",
            mapOf("content" to address)
        ) { it: LogicResult ->
            var bitmap: Bitmap
            if (it.isSuccess()) {
                try {
                    // A payload that is not a Bitmap throws here, and its text is posted as the
                    // error message.
                    bitmap = it.data as Bitmap
                    qrBitmap.postValue(bitmap)
                } catch (e: Exception) {
                    e.printStackTrace()
                    errorMessage.postValue(it.data.toString())
                }
            } else {
                errorMessage.postValue(it.data.toString())
            }
        }
    }

    fun loadFollowedCreators(pageNum: Int, pageSize: Int) {
        // Same event and body as loadFollowersCreators. The only difference is that this one posts
        // to profileCreator and shows failures on errorMessage.
        val body = JSONObject()
        body.put("pageNum", pageNum)
        body.put("pageSize", pageSize)
        LogicRouter.asynExecute(
            "关注-创作者-我关注的创作者列表",
            body.toString()
        ) { it: LogicResult ->
            if (it.isSuccess()) {
                val gson = Gson()
                val type: Type = object : TypeToken<ChannelListEntity>() {}.type
                val result = gson.fromJson<ChannelListEntity>(
                    if (it.data == null) "" else it.data.toString(), type
                )
                profileCreator.postValue(result)
            } else {
                errorMessage.postValue(it.data.toString())
            }
        }
    }

    fun followArtist(userId: String) {
        LogicRouter.asynExecute(
            "艺术家 - 添加关注个人主页",
            mapOf("userId" to userId)
        ) { it: LogicResult ->
            if (it.isSuccess()) {
                // Follow and unfollow share followSuccess: true after following, false after
                // unfollowing, and errors go to errorMessage.
                followSuccess.postValue(true)
            } else {
                errorMessage.postValue(it.data.toString())
            }
        }
    }

    fun unfollowArtist(userId: String) {
        LogicRouter.asynExecute(
            "艺术家 - 移除关注个人主页",
            mapOf("userId" to userId)
        ) { it: LogicResult ->
            if (it.isSuccess()) {
                followSuccess.postValue(false)
            } else {
                errorMessage.postValue(it.data.toString())
            }
        }
    }

    fun saveShareText(title: String) {
        val info = JSONObject()
        info.put("type", 1)
        info.put("text", title)
        // The result is ignored, so the caller gets no success or failure signal.
        LogicRouter.asynExecute(
            "分享-编辑文案-保存分享文案-POST",
            info.toString()
        ) { it: LogicResult -> }
    }

    fun downloadShareHeadImg(context: Context, shareInfo: Share, type: Int) {
        // Chain: load and save the image on a worker thread, compress that file, then decode the
        // bytes back into a Bitmap. If compression fails, nothing is posted.
        loadBitmapFromUrl(
            shareInfo.img
        ) { filePath: String ->
            compressImage(
                context,
                filePath
            ) { result: ByteArray? ->
                if (result != null) {
                    shareBitmap.postValue(
                        Triple(
                            shareInfo,
                            BitmapFactory.decodeByteArray(result, 0, result.size),
                            type
                        )
                    )
                }
            }
        }
    }

    fun downloadWeiboShareImg(imgUrl: String, title: String, des: String, link: String) {
        // If the image cannot be loaded, the default head image is shared instead.
        loadBitmapFromUrl(imgUrl.addUrlZipParams()) { filePath: String ->
            compressImage(
                BaseApplication.getInstance(),
                filePath
            ) { result: ByteArray? ->
                if (result != null) {
                    // Posts raw compressed bytes rather than a Bitmap, unlike
                    // downloadShareHeadImg.
                    weiboShareData.postValue(
                        Triple(Pair(title, des), link, result)
                    )
                }
            }
        }
    }

    fun loadMyCreators(pageNum: Int, pageSize: Int) {
        LogicRouter.asynExecute(
            "创作者主页-顶部-我浏览的创作者列表",
            mapOf(
                "pageNum" to pageNum.toString(),
                "pageSize" to pageSize.toString()
            )
        ) { it: LogicResult ->
            if (it.isSuccess()) {
                val gson = Gson()
                val type: Type = object : TypeToken<ChannelListEntity>() {}.type
                val result = gson.fromJson<ChannelListEntity>(
                    if (it.data == null) "" else it.data.toString(), type
                )
                myCreatorList.postValue(result)
            } else {
                myCreatorListError.postValue(it.data.toString())
            }
        }
    }

    fun loadMySubscribedCreators(pageNum: Int, pageSize: Int) {
        LogicRouter.asynExecute(
            "创作者主页-顶部-我订阅的创作者列表",
            mapOf(
                "pageNum" to pageNum.toString(),
                "pageSize" to pageSize.toString()
            )
        ) { it: LogicResult ->
            if (it.isSuccess()) {
                val gson = Gson()
                val type: Type = object : TypeToken<ChannelListEntity>() {}.type
                val result = gson.fromJson<ChannelListEntity>(
                    if (it.data == null) "" else it.data.toString(), type
                )
                subscribedCreators.postValue(result)
            } else {
                subscribedCreatorsError.postValue(it.data.toString())
            }
        }
    }

    /**
     * 获取我订阅的创作者列表，结果发送到followedList
     */
    fun loadSubscribedCreatorsToFollowedList(pageNum: Int, pageSize: Int) {
        // Repeats the request of loadMySubscribedCreators but sends its results and errors to the
        // followedList pair.
        LogicRouter.asynExecute(
            "创作者主页-顶部-我订阅的创作者列表",
            mapOf(
                "pageNum" to pageNum.toString(),
                "pageSize" to pageSize.toString()
            )
        ) { it: LogicResult ->
            if (it.isSuccess()) {
                val gson = Gson()
                val type: Type = object : TypeToken<ChannelListEntity>() {}.type
                val result = gson.fromJson<ChannelListEntity>(
                    if (it.data == null) "" else it.data.toString(), type
                )
                followedList.postValue(result)
            } else {
                followedListError.postValue(it.data.toString())
            }
        }
    }

    fun loadShareText(userId: String, isMine: Boolean, shareInfo: Share, type: Int, pop: BasePopupView) {
        LogicRouter.asynExecute(
            if (isMine) "分享-编辑文案-获取分享文案-GET"
            else "分享-编辑文案-他人视角-获取分享文案",
            mapOf(
                "type" to "1",
                "userId" to userId
            )
        ) { it: LogicResult ->
            if (it.isSuccess()) {
                try {
                    // Writes into the caller's Share object itself. A null payload sets the title
                    // to an empty string.
                    shareInfo.title = it.data?.toString() ?: ""
                    // All three branches post sharePopup, so the popup is always handed back and
                    // the title only changes on success.
                    sharePopup.postValue(Triple(shareInfo, type, pop))
                } catch (e: Exception) {
                    e.printStackTrace()
                    sharePopup.postValue(Triple(shareInfo, type, pop))
                }
            } else {
                sharePopup.postValue(Triple(shareInfo, type, pop))
            }
        }
    }

    fun pinDynamic(dynamicID: String, pintop: Boolean) {
        LogicRouter.asynExecute(
            "我的-动态置顶",
            mapOf(
                "actId" to dynamicID,
                "type" to if (pintop) "1" else "0"
            )
        ) { it: LogicResult ->
            if (it.isSuccess()) {
                followResult.postValue(true)
            } else {
                errorMessage.postValue(it.data.toString())
            }
        }
    }

    fun loadFollowersCreators(pageNum: Int, pageSize: Int) {
        val info = JSONObject()
        info.put("pageNum", pageNum)
        info.put("pageSize", pageSize)

        LogicRouter.asynExecute(
            "关注-创作者-我关注的创作者列表",
            info.toString()
        ) { it: LogicResult ->
            if (it.isSuccess()) {
                val gson = Gson()
                val type: Type = object : TypeToken<ChannelListEntity>() {}.type
                val result = gson.fromJson<ChannelListEntity>(
                    if (it.data == null) "" else it.data.toString(), type
                )
                followedList.postValue(result)
            } else {
                followedListError.postValue(it.data.toString())
            }
        }
    }

    fun deleteDynamic(dynamicID: String, isTopAction: Boolean, pos: Int) {
        LogicRouter.asynExecute(
            "创作者主页-动态-根据ID删除个人动态",
            mapOf("actId" to dynamicID)
        ) { it: LogicResult ->
            if (it.isSuccess()) {
                // The isTopAction flag and position come back unchanged, so the observer can tell
                // which list and which row to drop.
                topStatus.postValue(Triple(isTopAction, true, pos))
            } else {
                errorMessage.postValue(it.data.toString())
            }
        }
    }

    fun reportShareRelation(
        shareUserID: String,
        creatorID: String
    ) {
        // Without a login nothing is reported. With one, the request is sent without a callback,
        // so its outcome is never observed.
        val userInfo = UserUtils.getLoginInfo() ?: return
        LogicRouter.asynExecute(
            "创作者主页-触发浏览关系",
            mapOf(
                "access_userid" to userInfo.id,
                "access_token" to userInfo.tokens.access_token,
                "share_url_user_uuid" to shareUserID,
                "creator_id" to creatorID
            )
        )
    }
}
