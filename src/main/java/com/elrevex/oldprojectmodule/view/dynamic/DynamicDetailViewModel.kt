/*
 * Loads a creator post's details and comments, and runs the post and comment actions (like,
 * report, delete, reply, pin), subscription lookup, order creation, payment status checks and
 * image preparation for sharing. Every public method sends one request through
 * LogicRouter.asynExecute, or starts an image download, and returns at once. The reply comes back
 * in a callback that posts into one of the lazily created LiveData fields. The UI observes those
 * fields, so there is no return value to wait for. Most failures go to errObs, but comments, order
 * creation and Alipay orders have their own error streams.
 */
package com.elrevex.oldprojectmodule.view.dynamic

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.CommentLoveEntity
import com.elrevex.oldprojectmodule.entity.CreateOrderResponse
import com.elrevex.oldprojectmodule.entity.CreatorSubscribeEntity
import com.elrevex.oldprojectmodule.entity.DynamicCommentInfoEntity
import com.elrevex.oldprojectmodule.entity.ItemCreatorAction
import com.elrevex.oldprojectmodule.entity.Share
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.ext.zipImgForWithAndHeight
import com.valmelio.resourcelib.utils.album.zipImgPathDir
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.Locale
import org.json.JSONObject
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class DynamicDetailViewModel : ViewModel() {

    val errObs by lazy {
        MutableLiveData<String>()
    }

    /**
     * Holds the post parsed by getDynamicDetail; an empty reply body reaches Gson as "", which
     * Gson turns into null, and that null is posted as a value rather than as an error.
     */
    val dynamicInfoObs by lazy {
        MutableLiveData<ItemCreatorAction>()
    }

    val commentListObs by lazy {
        MutableLiveData<DynamicCommentInfoEntity>()
    }

    val commentListErrObs by lazy {
        MutableLiveData<String>()
    }

    /**
     * Carries the original Share, the decoded compressed head image and the caller's type value
     * unchanged, so the observer knows which share action the bitmap belongs to.
     */
    val shareHeadImg by lazy {
        MutableLiveData<Triple<Share, Bitmap, Int>>()
    }

    val reportDynamicObs by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * First: whether the request was a like (type 0); second: whether the router reported success.
     * Example: addOrRemoveLove(id, 1) failing posts (false, false).
     */
    val addOrRemoveLoveObs by lazy {
        MutableLiveData<Pair<Boolean, Boolean>>()
    }

    val deleteDynamicObs by lazy {
        MutableLiveData<Boolean>()
    }

    val addCommentObs by lazy {
        MutableLiveData<String>()
    }

    val likeOrUnLikeForCommentObs by lazy {
        MutableLiveData<CommentLoveEntity>()
    }

    /**
     * The Triple echoes parentPos, pos and rootNode from deleteComment so the list can find the
     * removed row; the String is the raw response text.
     */
    val deleteCommentObs by lazy {
        MutableLiveData<Pair<Triple<Int, Int, Boolean>, String>>()
    }

    /**
     * Echoes the requested pin state and the row position; it is posted only on success.
     */
    val topCommentObs by lazy {
        MutableLiveData<Pair<Boolean, Int>>()
    }

    val likeOrUnLikeForDialogCommentObs by lazy {
        MutableLiveData<Boolean>()
    }

    val weiboShareInfoObs by lazy {
        // Holds the (title, description) pair, the link and the prepared image files; the file
        // list is empty when no image URLs were given.
        MutableLiveData<Triple<android.util.Pair<String, String>, String, ArrayList<File>>>()
    }

    val subscribeInfoObs by lazy {
        // The entity is null when the lookup fails; the ItemCreatorAction passed in is always
        // paired with it, so the observer keeps its context.
        MutableLiveData<Pair<CreatorSubscribeEntity?, ItemCreatorAction>>()
    }

    val orderInfoObs by lazy {
        // Total amount, order number and the isWxPay flag passed to createOrder, which lets the
        // observer pick the payment path.
        MutableLiveData<Triple<String, String, Boolean>>()
    }
    val createOrderErrorObs by lazy {
        MutableLiveData<String>()
    }
    val orderPayStatus by lazy {
        MutableLiveData<Boolean>()
    }
    val createAlipayOrderObs by lazy {
        MutableLiveData<CreateOrderResponse>()
    }
    val createAlipayOrderErrObs by lazy {
        MutableLiveData<String>()
    }

    /**
     * parentId null asks for top-level comments; userId is null when no user is logged in, and
     * both are still put into the map. sortBy is always "0".
     */
    fun getCommentList(dynamicID: String, pageNum: Int, pageSize: Int, parentId: String? = null) {
        val userID = getUserLoginInfo()?.id


        val map = mapOf(
            "amberId" to dynamicID,
            "pageNum" to pageNum.toString(),
            "pageSize" to pageSize.toString(),
            "sortBy" to "0",
            "userId" to userID,
            "parentId" to parentId
        )
        LogicRouter.asynExecute("创作者-动态-获取评论列表", map) {
            if (it.isSuccess()) {
                try {
                    val type = object : TypeToken<DynamicCommentInfoEntity>() {}.type
                    val result = Gson().fromJson<DynamicCommentInfoEntity>(it.data.toString(), type)
                    commentListObs.postValue(result)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A reply that cannot be parsed gets a fixed message, while a failed request
                    // posts the router's own data text below.
                    commentListErrObs.postValue("数据异常！")
                }
            } else
                commentListErrObs.postValue(it.data.toString())
        }
    }

    fun getDynamicDetail(dynamicID: String) {
        LogicRouter.asynExecute("创作者-动态-动态详情", mapOf("actId" to dynamicID)) {
            if (it.isSuccess()) {
                try {
                    val type = object : TypeToken<ItemCreatorAction>() {}.type
                    val result = Gson().fromJson<ItemCreatorAction>(it.data?.toString() ?: "", type)
                    dynamicInfoObs.postValue(result)
                } catch (e: Exception) {
                    e.printStackTrace()
                    errObs.postValue("数据异常！")
                }
            } else
                errObs.postValue(it.data.toString())
        }
    }

    /**
     * Pipeline: Glide download, then JPEG write on a worker thread, then size reduction and Luban
     * compression, then the bytes are decoded into a Bitmap. If compression errors out, the
     * callback gets null and nothing is posted.
     */
    fun downloadShareHeadImg(context: Context, shareInfo: Share, type: Int) {
        downloadImg(shareInfo.img) {
            zipShareImg(context, it) { bytes ->
                if (bytes == null)
                    return@zipShareImg

                shareHeadImg.postValue(
                    Triple(
                        shareInfo,
                        BitmapFactory.decodeByteArray(bytes, 0, bytes.size),
                        type
                    )
                )
            }
        }
    }

    /**
     * needZip defaults to true, which loads the URL after addUrlZipParams instead of the raw URL.
     */
    private fun downloadImg(url: String?, needZip: Boolean? = true, callback: (String) -> Unit) {
        Glide.with(BaseApplication.instance)
            .asBitmap()
            .load(
                if (needZip == true)
                    url.addUrlZipParams()
                else
                    url
            )
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    saveAndZip(resource, callback)
                }

                // A failed download falls back to the bundled default head image, so a share image
                // is still produced.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    val defBitmap = BitmapFactory.decodeResource(
                        BaseApplication.instance.resources,
                        R.mipmap.ic_default_head_img
                    )
                    saveAndZip(defBitmap, callback)
                }

                // Left empty because no reference to the bitmap is kept after saveAndZip starts.
                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }

    /**
     * Writes the bitmap as a JPEG at quality 80 under the app's external files "share/" folder,
     * using a millisecond timestamp in the file name, and passes that path to the callback on the
     * worker thread it starts.
     */
    private fun saveAndZip(bitmap: Bitmap, callback: (String) -> Unit) {
        Thread(Runnable {
            // 压缩图片
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream)
            val picSavePath =
                BaseApplication.instance.getExternalFilesDir(null)?.absolutePath + "/share/"
            // 文件名
            val picSaveName = "share_head_${Date().time}.jpg"
            val fileOutputStream: FileOutputStream
            // 创建文件夹
            if (!File(picSavePath).exists())
                File(picSavePath).mkdirs()
            try {
                fileOutputStream = FileOutputStream("$picSavePath$picSaveName")
                try {
                    fileOutputStream.write(byteArrayOutputStream.toByteArray())
                    fileOutputStream.flush()
                } finally {
                    fileOutputStream.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // When the write throws, the callback is never called, so that request produces no
                // shareHeadImg value.
                return@Runnable
            }
            byteArrayOutputStream.close()
            callback.invoke("$picSavePath$picSaveName")
        }).start()
    }

    /**
     * zipImgForWithAndHeight hands a File to its block, and Luban compresses it into
     * "/share/zip/". ignoreBy(18) makes Luban leave files under 18 KB as they are.
     */
    private fun zipShareImg(context: Context, filePath: String, callback: (ByteArray?) -> Unit) {
        zipImgForWithAndHeight(context, filePath) {
            Luban.with(context)
                .load(it.absolutePath)
                .ignoreBy(18)
                .setTargetDir(zipImgPathDir(context, "/share/zip/"))
                .filter { path -> !TextUtils.isEmpty(it.absolutePath) && !it.absolutePath.lowercase(Locale.getDefault()).endsWith(".gif") }
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                    }

                    override fun onSuccess(index: Int, file: File?) {
                        Log.e("share_zip", "压缩前路径：${it.absolutePath}")
                        Log.e("share_zip", "压缩后路径：${file?.absolutePath}")
                        Log.e("share_zip", "压缩后文件大小：${file?.length()}")
                        // If Luban gives back no file, or one that does not exist, the bytes of
                        // the uncompressed input are used instead.
                        if (file != null && file.exists()) {
                            callback.invoke(file.readBytes())
                        } else
                            callback.invoke(it.readBytes())
                    }

                    override fun onError(index: Int, e: Throwable?) {
                        callback.invoke(null)

                    }
                }).launch()
        }
    }

    /**
     * The route gets a JSON string here, not a map. The observer gets only true or false, and no
     * error text.
     */
    fun reportDynamic(dynamicID: String, content: String) {
        val jsonObject = JSONObject()
        jsonObject.put("actId", dynamicID)
        jsonObject.put("content", content)
        LogicRouter.asynExecute("创作者主页-动态-举报操作", jsonObject.toString()) {
            if (it.isSuccess()) {
                reportDynamicObs.postValue(true)
            } else {
                reportDynamicObs.postValue(false)
            }
        }
    }

    /**
     * Any type other than 0 counts as removing the like in the posted pair.
     */
    fun addOrRemoveLove(dynamicID: String, type: Int) {
        LogicRouter.asynExecute(
            "创作者主页-动态-点赞&取消点赞",
            mapOf("actId" to dynamicID, "type" to type.toString())
        ) {
            if (it.isSuccess()) {
                addOrRemoveLoveObs.postValue(Pair(type == 0, true))
            } else {
                addOrRemoveLoveObs.postValue(Pair(type == 0, false))
            }
        }
    }

    /**
     * Success and failure go to different streams: true goes to deleteDynamicObs, and the error
     * text goes to errObs.
     */
    fun deleteDynamic(dynamicID: String) {
        LogicRouter.asynExecute("创作者主页-动态-根据ID删除个人动态", mapOf("actId" to dynamicID)) {
            if (it.isSuccess()) {
                deleteDynamicObs.postValue(true)
            } else {
                errObs.postValue(it.data.toString())
            }
        }
    }

    /**
     * super_commentid is left null for a top-level comment and set to the parent comment's id for
     * a reply. The token and user id come from two separate getUserLoginInfo calls.
     */
    fun addComment(content: String, dynamicID: String, super_commentid: String? = null) {
        val token = getUserLoginInfo()?.tokens?.access_token
        val accessUserid = getUserLoginInfo()?.id

        LogicRouter.asynExecute(
            "艺术家-琥珀添加评论信息",
            mapOf(
                "access_token" to token,
                "access_userid" to accessUserid,
                "content" to content,
                "amber_id" to dynamicID,
                "super_commentid" to super_commentid
            )
        ) {
            if (it.isSuccess()) {
                try {
                    // optInt gives 0 when "all" is missing, and a body that is not JSON also posts
                    // "0", so the observer always gets a numeric string.
                    val all = JSONObject(it.data.toString()).optInt("all")
                    addCommentObs.postValue(all.toString())
                } catch (e: Exception) {
                    addCommentObs.postValue("0")
                }
            } else {
                errObs.postValue(it.data.toString())
            }
        }
    }

    /**
     * position, rootNode and parentPos do not affect the request; they are only echoed back in
     * CommentLoveEntity so the list can update the right row. parentPos defaults to 0.
     */
    fun likeOrUnLikeForComment(contentId: String, love: Boolean, position: Int, rootNode: Boolean, parentPos: Int = 0) {
        val userID = getUserLoginInfo()?.id
        val token = getUserLoginInfo()?.tokens?.access_token

        LogicRouter.asynExecute(
            "我的-点赞评论",
            mapOf(
                "access_userid" to userID,
                "access_token" to token,
                "comment_id" to contentId,
                "action" to if (love) "add" else "remove"
            )
        ) {
            if (it.isSuccess()) {
                likeOrUnLikeForCommentObs.postValue(CommentLoveEntity(rootNode, position, love, parentPos))
            } else {
                errObs.postValue(it.data.toString())
            }
        }
    }

    /**
     * Uses the same route and parameters as likeOrUnLikeForComment but posts only the love flag,
     * with no position information.
     */
    fun likeOrUnLikeForDialogComment(contentId: String, love: Boolean) {
        val userID = getUserLoginInfo()?.id
        val token = getUserLoginInfo()?.tokens?.access_token

        LogicRouter.asynExecute(
            "我的-点赞评论",
            mapOf(
                "access_userid" to userID,
                "access_token" to token,
                "comment_id" to contentId,
                "action" to if (love) "add" else "remove"
            )
        ) {
            if (it.isSuccess()) {
                likeOrUnLikeForDialogCommentObs.postValue(love)
            } else {
                errObs.postValue(it.data.toString())
            }
        }
    }

    /**
     * Only commentId is sent; pos, rootNode and parentPos are returned in deleteCommentObs on
     * success so the caller can remove the row.
     */
    fun deleteComment(commentId: String, pos: Int, rootNode: Boolean, parentPos: Int) {
        val userID = getUserLoginInfo()?.id
        val token = getUserLoginInfo()?.tokens?.access_token

        LogicRouter.asynExecute("艺术家-琥珀删除评论信息",
            mapOf(
                "access_userid" to userID,
                "access_token" to token,
                "comment_id" to commentId
            )) {
            if (it.isSuccess()) {
                deleteCommentObs.postValue(Pair(Triple(parentPos, pos, rootNode), it.data.toString()))
            } else {
                errObs.postValue(it.data.toString())
            }
        }
    }

    /**
     * isTop picks the action "top" or "cancel"; position only comes back in topCommentObs.
     */
    fun topComment(commentId: String, isTop: Boolean, position: Int) {
        val userID = getUserLoginInfo()?.id
        val token = getUserLoginInfo()?.tokens?.access_token

        LogicRouter.asynExecute(
            "我的-置顶评论",
            mapOf(
                "access_userid" to userID,
                "access_token" to token,
                "comment_id" to commentId,
                "action" to if (isTop) "top" else "cancel"
            )
        ) {
            if (it.isSuccess()) {
                topCommentObs.postValue(Pair(isTop, position))
            } else {
                errObs.postValue(it.data.toString())
            }
        }
    }

    fun downloadWeiBoShareImgs(imgs: ArrayList<String>?, title: String, des: String, link: String) {
        // 最多取前 18 张
        val imgList = if ((imgs?.size
                ?: 0) > 18
        ) imgs?.subList(0, 18) else imgs

        // With no images there is nothing to download, so the share info is posted at once with an
        // empty file list and no request is made.
        if (imgList.isNullOrEmpty()) {
            weiboShareInfoObs.postValue(Triple(android.util.Pair(title, des), link, ArrayList<File>()))
            return
        }
        LogicRouter.asynExecute(
            "分享-下载&压缩-返回处理后的图片列表",
            mapOf("imgs" to imgList, "platform" to "weibo")
        ) {
            if (it.isSuccess()) {
                try {
                    // The router's data is cast straight to ArrayList<File>. A ClassCastException
                    // from a different type is caught and reported as a share failure.
                    val files = it.data as ArrayList<File>
                    weiboShareInfoObs.postValue(Triple(android.util.Pair(title, des), link, files))
                } catch (e: Exception) {
                    e.printStackTrace()
                    errObs.postValue("分享失败！")
                }
            } else {
                errObs.postValue("分享失败！")
            }
        }
    }

    /**
     * Returns without posting anything when no user is logged in.
     */
    fun querySubscribeDetail(userID: String, info: ItemCreatorAction) {
        val loginInfo = getUserLoginInfo() ?: return
        LogicRouter.asynExecute(
            "创作者主页-获取用户订阅状态",
            mapOf(
                "access_userid" to loginInfo.id,
                "access_token" to loginInfo.tokens.access_token,
                "creator_id" to userID
            )
        ) {
            if (it.isSuccess()) {
                val type = object : TypeToken<CreatorSubscribeEntity>() {}.type
                val result =
                    Gson().fromJson<CreatorSubscribeEntity>(it.data?.toString() ?: "", type)
                subscribeInfoObs.postValue(Pair(result, info))
            } else
                subscribeInfoObs.postValue(Pair(null, info))
        }
    }

    /**
     * share_url_user_uuid is always sent empty. The router gets a JSON string, and the reply must
     * include totalAmount and buyOrder.
     */
    fun createOrder(userID: String, artistID: String, type: String, isWxPay: Boolean) {
        val json = JSONObject()
        json.put("user_uuid", userID)
        json.put("artist_id", artistID)
        json.put("type", type)
        json.put("share_url_user_uuid", "")

        LogicRouter.asynExecute(
            "创作者主页-订阅-下单接口",
            json.toString()
        ) {
            if (it.isSuccess()) {
                try {
                    val orderJson = JSONObject(it.data.toString())
                    val totalAmount = orderJson.optString("totalAmount")
                    val buyOrder = orderJson.optString("buyOrder")
                    // optString returns "" for a missing key, so a reply without either field
                    // counts as a failed order.
                    if (totalAmount.isNullOrEmpty() || buyOrder.isNullOrEmpty())
                        createOrderErrorObs.postValue("订单创建失败！")
                    else
                        orderInfoObs.postValue(Triple(totalAmount, buyOrder, isWxPay))
                } catch (e: Exception) {
                    createOrderErrorObs.postValue("订单创建失败！")
                }
            } else {
                createOrderErrorObs.postValue(it.data.toString())
            }
        }
    }

    /**
     * Posts true only when the reply's "info" object has status 1. A missing "info" or another
     * status posts false, and a body that is not JSON posts the "unpaid" message to errObs.
     * Returns without posting when no user is logged in.
     */
    fun queryOrderPayStatus(orderID: String) {
        val loginInfo = getUserLoginInfo() ?: return
        LogicRouter.asynExecute(
            "APP支付-订单-支付完成后查看订单状态",
            mapOf(
                "user_uuid" to loginInfo.id,
                "buy_order" to orderID
            )
        ) {
            if (it.isSuccess()) {
                try {
                    val payInfo =
                        JSONObject(it.data.toString()).optJSONObject("info")
                    val payStatus = payInfo?.optInt("status")
                    orderPayStatus.postValue(payStatus != null && payStatus == 1)
                } catch (e: Exception) {
                    errObs.postValue("未完成支付！")
                }
            } else
                errObs.postValue("未完成支付！")
        }
    }

    /**
     * The body uses the same totalAmount and buyOrder field names that createOrder reads, so
     * amount and orderID match the values posted in orderInfoObs. payOS, openId and targetSys are
     * fixed.
     */
    fun createAlipayOrder(userUuid: String, amount: String, orderID: String) {
        val json = JSONObject()
        json.put("userUuid", userUuid)
        json.put("payOS", "android")
        json.put("openId", "")
        json.put("totalAmount", amount)
        json.put("buyOrder", orderID)
        json.put("targetSys", "Alipay 2.0")
        LogicRouter.asynExecute(
            "创作者主页-订阅-下单接口-支付宝",
            json.toString()
        ) {
            if (it.isSuccess()) {
                // The reply is parsed without a try block, and an empty body gives Gson "", which
                // posts null to createAlipayOrderObs.
                val type = object : TypeToken<CreateOrderResponse>() {}.type
                val result =
                    Gson().fromJson<CreateOrderResponse>(it.data?.toString() ?: "", type)
                createAlipayOrderObs.postValue(result)
            } else {
                createAlipayOrderErrObs.postValue(it.data.toString())
            }
        }
    }
}
