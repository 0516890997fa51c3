/*
 * Sends each action on a dynamic's detail screen through LogicRouter.asynExecute, which takes a
 * route name and a parameter map or JSON string, and turns the callback result into a value on one
 * of the MutableLiveData fields that the UI observes. Detail loading, comment listing, liking,
 * pinning, deleting, reporting, subscription checks, order creation and payment checks each follow
 * this request-then-post pattern. Results arrive in callbacks, so every update goes through
 * postValue, and many failures share errorMessage. The share-avatar path is a chain: a Glide
 * download, a PNG write on a worker thread, Luban compression, then decoding to a Bitmap.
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
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.artistmodule.entity.CommentLoveEntity
import com.elrevex.artistmodule.entity.CreateOrderResponse
import com.elrevex.artistmodule.entity.CreatorSubscribeEntity
import com.elrevex.artistmodule.entity.DynamicCommentInfoEntity
import com.elrevex.artistmodule.entity.ItemCreatorAction
import com.elrevex.artistmodule.entity.Share
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.utils.UserUtils
import com.valmelio.resourcelib.base.BaseApplication
import top.zibin.luban.OnCompressListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import org.json.JSONObject
import com.valmelio.logicroutermodule.LogicRouter
import top.zibin.luban.Luban
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.Locale

/**
 * 动态详情页面的ViewModel，管理动态详情、评论、分享、支付相关业务逻辑及LiveData数据。
 */
class DynamicDetailViewModel : ViewModel() {

    // 通用错误信息
    val errorMessage = MutableLiveData<String>()

    // 动态详情数据
    val creatorAction = MutableLiveData<ItemCreatorAction>()

    // 评论信息
    val commentInfo = MutableLiveData<DynamicCommentInfoEntity>()
    /**
     * Comment-list failures go here rather than to errorMessage, so the list screen can react to
     * load errors on its own.
     */
    val commentError = MutableLiveData<String>()

    // 分享头部及操作
    val shareBitmap = MutableLiveData<Triple<Share, Bitmap, Int>>()
    /**
     * Carries true or false for both outcomes of reportDynamic, so one observer covers success and
     * failure.
     */
    val reportResult = MutableLiveData<Boolean>()
    /**
     * Set by toggleDynamicLike: first is whether type was 0, second is whether the request
     * succeeded; for example, type 0 that fails posts (true, false).
     */
    val followResult = MutableLiveData<Pair<Boolean, Boolean>>()
    /**
     * Only ever receives true; a failed deletion reports through errorMessage instead.
     */
    val deleteResult = MutableLiveData<Boolean>()

    // 动态评论量
    val commentCount = MutableLiveData<String>()

    /**
     * Built from updateLikeCount's arguments (child flag, parent position, like flag, position),
     * so the observer can update one row without reloading the list.
     */
    val commentLove = MutableLiveData<CommentLoveEntity>()
    /**
     * Holds (groupPosition, position, type) from deleteComment together with the server response
     * text.
     */
    val commentDeleteResult = MutableLiveData<Pair<Triple<Int, Int, Boolean>, String>>()
    /**
     * The position is echoed back from pinComment's argument, not read from the response.
     */
    val topResult = MutableLiveData<Pair<Boolean, Int>>() // isTop, position

    /**
     * Echoes updateLikeStatus's type flag after a successful request.
     */
    val likeResult = MutableLiveData<Boolean>()
    /**
     * Holds (title, description) as an android.util.Pair, then the link, then the image files; the
     * list is empty when there were no images.
     */
    val shareImages = MutableLiveData<Triple<android.util.Pair<String, String>, String, ArrayList<File>>>()

    // 创作者订阅状态
    val subscribeState = MutableLiveData<Pair<CreatorSubscribeEntity, ItemCreatorAction>?>()

    // 用户支付相关
    val orderInfo = MutableLiveData<Triple<String, String, Boolean>>()
    /**
     * Receives either the server's failure text or a fixed message when the order response lacks a
     * usable amount or order number.
     */
    val orderError = MutableLiveData<String>()
    /**
     * True only when the queried order status equals 1; any other status, or a missing one, posts
     * false.
     */
    val paymentResult = MutableLiveData<Boolean>()

    /**
     * Nullable because Gson returns null for an empty response body, and that null is posted
     * unchanged.
     */
    val createOrderResult = MutableLiveData<CreateOrderResponse?>()
    /**
     * Fed only by createAlipayOrder failures; createSubscribeOrder uses orderError.
     */
    val createOrderError = MutableLiveData<String>()

    /**
     * 置顶或取消置顶评论
     * @param commentId 评论id
     * @param isCreatorAdd true置顶，false取消置顶
     */
    fun pinComment(commentId: String, isCreatorAdd: Boolean, position: Int) {
        // The login fields are read with safe calls, so a logged-out user sends null id and token
        // instead of stopping here; on success topResult gets the requested state and the row
        // position.
        LogicRouter.asynExecute(
            "我的-置顶评论",
            mapOf(
                "access_userid" to UserUtils.getLoginInfo()?.id,
                "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
                "comment_id" to commentId,
                "action" to if (isCreatorAdd) "top" else "cancel"
            )
        ) { result ->
            if (result.isSuccess()) {
                topResult.postValue(Pair(isCreatorAdd, position))
            } else {
                // result.data is nullable, so a failure without data posts the text "null".
                errorMessage.postValue(result.data.toString())
            }
        }
    }

    /**
     * 点赞或取消点赞动态
     * @param dynamicID 动态id
     */
    fun toggleDynamicLike(dynamicID: String, type: Int) {
        // Sends the type as a string unchanged; unlike the comment-like methods, no login id or
        // token is attached.
        LogicRouter.asynExecute(
            "创作者主页-动态-点赞&取消点赞",
            mapOf(
                "actId" to dynamicID,
                "type" to type.toString()
            )
        ) { result ->
            if (result.isSuccess()) {
                // Success and failure both post to followResult; only the second element tells
                // them apart.
                followResult.postValue(Pair(type == 0, true))
            } else {
                followResult.postValue(Pair(type == 0, false))
            }
        }
    }

    /**
     * 压缩图片
     * @param context 上下文
     * @param path 原图路径
     * @param callback 回调，返回压缩后的图片二进制数据
     */
    private fun compressImage(context: Context, path: String, callback: (ByteArray?) -> Unit) {
        // Luban writes output under the share/zip cache directory, and ignoreBy(18) tells it to
        // leave files at or below that size in KB uncompressed.
        Luban.with(context).load(path)
            .ignoreBy(18)
            .setTargetDir(zipImgPathDir(context, "/share/zip/")) // 设置压缩后文件的缓存路径
            .filter { filePath -> isNotGifPath(path, filePath) }
            .setCompressListener(ImageCompressCallback(path, callback))
            .launch()
    }


    /** 创建支付宝支付订单 */
    fun createAlipayOrder(userUuid: String, amount: String, orderID: String) {
        // Builds the order body as a JSON string, not a map; openId is sent empty and the payment
        // target is fixed.
        val params = JSONObject()
        params.put("userUuid", userUuid)
        params.put("payOS", "android")
        params.put("openId", "")
        params.put("totalAmount", amount)
        params.put("buyOrder", orderID)
        params.put("targetSys", "Alipay 2.0")
        // The response is parsed straight into CreateOrderResponse, and the object is posted
        // whether or not its fields are filled.
        LogicRouter.asynExecute("创作者主页-订阅-下单接口-支付宝", params.toString()) { result ->
            if (result.isSuccess()) {
                val deviceInfoType = object : TypeToken<CreateOrderResponse>() {}.type
                val data = Gson().fromJson<CreateOrderResponse>(
                    result.data?.toString().orEmpty(), deviceInfoType
                )
                createOrderResult.postValue(data)
            } else {
                createOrderError.postValue(result.data.toString())
            }
        }
    }

    /** 创建支付订单
     * @param userID 用户id
     * @param artistID 订阅创作者id
     */
    fun createSubscribeOrder(userID: String, artistID: String, type: String, isMonth: Boolean) {
        // share_url_user_uuid is always sent empty from here.
        val params = JSONObject()
        params.put("user_uuid", userID)
        params.put("artist_id", artistID)
        params.put("type", type)
        params.put("share_url_user_uuid", "")
        LogicRouter.asynExecute("创作者主页-订阅-下单接口", params.toString()) { result ->
            if (result.isSuccess()) {
                // getString throws when a key is missing, so a missing totalAmount or buyOrder and
                // an unparsable body all end in the same "order creation failed" message.
                try {
                    val info = JSONObject(result.data.toString())
                    val price = info.getString("totalAmount")
                    val buyOrder = info.getString("buyOrder")
                    // Present but empty strings are rejected too, so orderInfo only carries a
                    // non-empty amount and order number.
                    if (TextUtils.isEmpty(price) || TextUtils.isEmpty(buyOrder)) {
                        orderError.postValue("订单创建失败！")
                    } else {
                        // isMonth is not sent to the server; it is passed back through orderInfo
                        // so the observer knows which plan was ordered.
                        orderInfo.postValue(Triple(price, buyOrder, isMonth))
                    }
                } catch (e: Exception) {
                    orderError.postValue("订单创建失败！")
                }
            } else {
                orderError.postValue(result.data.toString())
            }
        }
    }

    /**
     * 删除评论
     * @param commentId 评论id
     */
    fun deleteComment(commentId: String, position: Int, type: Boolean, groupPosition: Int) {
        // The type flag and both positions are not sent; they are returned with the result so the
        // UI can find the deleted entry.
        LogicRouter.asynExecute(
            "艺术家-琥珀删除评论信息",
            mapOf(
                "access_userid" to UserUtils.getLoginInfo()?.id,
                "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
                "comment_id" to commentId
            )
        ) { result ->
            if (result.isSuccess()) {
                commentDeleteResult.postValue(
                    Pair(Triple(groupPosition, position, type), result.data.toString())
                )
            } else {
                errorMessage.postValue(result.data.toString())
            }
        }
    }

    /**
     * 查询支付结果是否为支付成功
     */
    fun queryPaymentStatus(orderID: String) {
        // Without a login nothing is requested and no LiveData changes, so observers get no answer
        // at all.
        val user = UserUtils.getLoginInfo() ?: return
        LogicRouter.asynExecute(
            "APP支付-订单-支付完成后查看订单状态",
            mapOf(
                "user_uuid" to user.id,
                "buy_order" to orderID
            )
        ) { result ->
            if (result.isSuccess()) {
                try {
                    val info = JSONObject(result.data.toString())
                    // A missing "info" object yields null and so false, while a missing "status"
                    // key throws and ends in the catch below.
                    val status = info.optJSONObject("info")?.getInt("status")
                    paymentResult.postValue(status != null && 1 == status)
                } catch (e: Exception) {
                    errorMessage.postValue("未完成支付！")
                }
            } else {
                errorMessage.postValue("未完成支付！")
            }
        }
    }

    /**
     * 查询用户对创作者的订阅状态
     * @param userID 创作者id
     * @param info 随结果一并返回的动态数据
     */
    fun checkCreatorSubscription(userID: String, info: ItemCreatorAction) {
        // Returns silently when logged out; the access token is read without a safe call here,
        // unlike most methods in this class.
        val user = UserUtils.getLoginInfo() ?: return
        LogicRouter.asynExecute(
            "创作者主页-获取用户订阅状态",
            mapOf(
                "access_userid" to user.id,
                "access_token" to user.tokens.access_token,
                "creator_id" to userID
            )
        ) { result ->
            if (result.isSuccess()) {
                val deviceInfoType = object : TypeToken<CreatorSubscribeEntity>() {}.type
                val data = Gson().fromJson<CreatorSubscribeEntity>(
                    result.data?.toString().orEmpty(), deviceInfoType
                )
                // The caller's info is paired with the result so the observer has the dynamic at
                // hand when the state arrives.
                subscribeState.postValue(Pair(data, info))
            } else {
                // Failure posts null, so observers of subscribeState must handle a null pair.
                subscribeState.postValue(null)
            }
        }
    }

    /**
     * 删除我的动态
     * @param dynamicID 动态id
     */
    fun deleteDynamic(dynamicID: String) {
        // Sends only the dynamic id; no user credentials are attached.
        LogicRouter.asynExecute(
            "创作者主页-动态-根据ID删除个人动态",
            mapOf("actId" to dynamicID)
        ) { result ->
            if (result.isSuccess()) {
                deleteResult.postValue(true)
            } else {
                errorMessage.postValue(result.data.toString())
            }
        }
    }

    /**
     * 点赞或取消点赞评论，并返回评论的位置信息
     * @param contentId 评论id
     * @param isLike 是否点赞
     */
    fun updateLikeCount(
        contentId: String,
        isLike: Boolean,
        superPosition: Int,
        isChildren: Boolean,
        position: Int
    ) {
        // Uses the same route and parameters as updateLikeStatus; only the posted result differs,
        // carrying positions for nested comment lists.
        LogicRouter.asynExecute(
            "我的-点赞评论",
            mapOf(
                "access_userid" to UserUtils.getLoginInfo()?.id,
                "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
                "comment_id" to contentId,
                "action" to if (isLike) "add" else "remove"
            )
        ) { result ->
            if (result.isSuccess()) {
                commentLove.postValue(CommentLoveEntity(isChildren, superPosition, isLike, position))
            } else {
                errorMessage.postValue(result.data.toString())
            }
        }
    }

    /** 创作者动态详情 */
    fun loadDynamicDetail(dynamicID: String) {
        // Parse errors are caught and reported as "data error" instead of leaving creatorAction
        // unchanged with no signal.
        LogicRouter.asynExecute(
            "创作者-动态-动态详情",
            mapOf("actId" to dynamicID)
        ) { result ->
            if (result.isSuccess()) {
                try {
                    val deviceInfoType = object : TypeToken<ItemCreatorAction>() {}.type
                    val data = Gson().fromJson<ItemCreatorAction>(
                        result.data?.toString().orEmpty(), deviceInfoType
                    )
                    creatorAction.postValue(data)
                } catch (e: Exception) {
                    e.printStackTrace()
                    errorMessage.postValue("数据异常！")
                }
            } else {
                errorMessage.postValue(result.data.toString())
            }
        }
    }

    /** 加载评论列表 */
    fun loadCommentList(dynamicID: String, pageNum: Int, pageSize: Int, superAmberId: String? = null) {
        // A logged-out user is allowed here: userId becomes null. parentId is null when listing
        // top-level comments and holds the parent id when listing replies.
        val user = UserUtils.getLoginInfo()
        LogicRouter.asynExecute(
            "创作者-动态-获取评论列表",
            mapOf(
                "amberId" to dynamicID,
                "pageNum" to pageNum.toString(),
                "pageSize" to pageSize.toString(),
                "sortBy" to "0",
                "userId" to user?.id,
                "parentId" to superAmberId
            )
        ) { result ->
            if (result.isSuccess()) {
                try {
                    val deviceInfoType = object : TypeToken<DynamicCommentInfoEntity>() {}.type
                    // A null data payload becomes the text "null", which Gson parses to null; the
                    // cast to a non-null type then throws and lands in the catch.
                    val data = Gson().fromJson(result.data.toString(), deviceInfoType) as DynamicCommentInfoEntity
                    commentInfo.postValue(data)
                } catch (e: Exception) {
                    e.printStackTrace()
                    commentError.postValue("数据异常！")
                }
            } else {
                commentError.postValue(result.data.toString())
            }
        }
    }

    /**
     * 点赞或取消点赞评论
     * @param contentId 评论id
     * @param type true：点赞 false：取消点赞
     */
    fun updateLikeStatus(contentId: String, type: Boolean) {
        // Posts only the like flag, for screens that track a single comment and need no position.
        LogicRouter.asynExecute(
            "我的-点赞评论",
            mapOf(
                "access_userid" to UserUtils.getLoginInfo()?.id,
                "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
                "comment_id" to contentId,
                "action" to if (type) "add" else "remove"
            )
        ) { result ->
            if (result.isSuccess()) {
                likeResult.postValue(type)
            } else {
                errorMessage.postValue(result.data.toString())
            }
        }
    }

    /**
     * 图片压缩回调，处理压缩结果
     */
    private inner class ImageCompressCallback(
        private val path: String,
        private val callback: (ByteArray?) -> Unit
    ) : OnCompressListener {
        /**
         * Nothing is needed at start; the result is handled only in onSuccess or onError.
         */
        override fun onStart() {}
        /**
         * Calls the callback exactly once, with the compressed file's bytes or with null if the
         * file is absent.
         */
        override fun onSuccess(index: Int, file: File?) {
            Log.e("compress_log", "压缩前路径：$path")
            Log.e("compress_log", "压缩后路径：${file?.absolutePath}")
            Log.e("compress_log", "压缩后文件大小：${file?.length()}")
            file?.let {
                if (it.exists()) {
                    // readBytes loads the whole output file into memory; the file stays on disk in
                    // the zip cache directory.
                    callback(it.readBytes())
                } else {
                    callback(null)
                }
            } ?: callback(null)
        }

        /**
         * Any compression error becomes null, which downloadShareHeadImg treats as "post nothing".
         */
        override fun onError(index: Int, e: Throwable?) {
            callback(null)
        }
    }

    /**
     * 保存 Bitmap 到本地文件（异步线程）
     */
    private fun saveBitmapAsync(bitmap: Bitmap, callback: (String) -> Unit) {
        // Encoding a PNG and writing it to disk happen on a plain new thread, so the callback and
        // everything it triggers run off the main thread.
        Thread { writeBitmapToFile(bitmap, callback) }.start()
    }

    /**
     * 下载分享头像并压缩
     */
    fun downloadShareHeadImg(context: Context, shareInfo: Share, type: Int) {
        // The chain only posts on success; a compression failure or a failed file write leaves
        // shareBitmap untouched. type is passed through so the observer knows which share action
        // asked for it.
        loadBitmapFromUrl(shareInfo.img) { filePath ->
            compressImage(context, filePath) { compressed ->
                if (compressed != null) {
                    // Decodes the compressed bytes, not the original file, so the posted Bitmap is
                    // the smaller one.
                    val bitmap = BitmapFactory.decodeByteArray(compressed, 0, compressed.size)
                    shareBitmap.postValue(Triple(shareInfo, bitmap, type))
                }
            }
        }
    }

    /**
     * 加载远程图片为 Bitmap 并保存到本地
     */
    private fun loadBitmapFromUrl(url: String, needH: Boolean? = true, callback: (String) -> Unit) {
        // Uses the application context, so the load is not tied to an Activity's lifecycle; needH
        // defaults to true, which adds the URL size parameters.
        Glide.with(BaseApplication.getInstance())
            .asBitmap()
            .load(if (needH == true) url.addUrlZipParams() else url)
            .into(object : CustomTarget<Bitmap>() {

                // A failed download falls back to the bundled default avatar, so the share flow
                // still gets a file to compress.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    val bitmap = BitmapFactory.decodeResource(
                        BaseApplication.getInstance().resources,
                        R.mipmap.ic_default_head_img
                    )
                    saveBitmapAsync(bitmap, callback)
                }

                // The bitmap is handed to a worker thread for saving; it is not kept anywhere
                // else.
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    saveBitmapAsync(resource, callback)
                }

                // Nothing to release, because the bitmap is not held after it is saved.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * 准备分享图片
     */
    fun prepareShareImages(
        images: ArrayList<String>?,
        title: String,
        des: String,
        link: String
    ) {
        // Caps the list at 18 images: with 25 URLs only the first 18 are sent. subList gives a
        // view of the original list, not a copy.
        val filterImages = if ((images?.size ?: 0) > 18) images?.subList(0, 18) else images
        filterImages?.let {
            if (it.isNotEmpty()) {
                // Only a non-empty list reaches the download-and-compress route; the other
                // branches post an empty list at once.
                LogicRouter.asynExecute(
                    "分享-下载&压缩-返回处理后的图片列表",
                    mapOf("imgs" to filterImages)
                ) { result ->
                    if (result.isSuccess()) {
                        try {
                            // The cast only checks that the result is an ArrayList; a result of
                            // any other type throws ClassCastException, is caught, and is reported
                            // as "share failed".
                            val files = result.data as ArrayList<File>
                            shareImages.postValue(Triple(android.util.Pair(title, des), link, files))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            errorMessage.postValue("分享失败！")
                        }
                    } else {
                        errorMessage.postValue("分享失败！")
                    }
                }
            } else {
                // An empty list still posts title, description and link, so sharing can go ahead
                // as text only.
                shareImages.postValue(Triple(android.util.Pair(title, des), link, ArrayList()))
            }
        } ?: run {
            // A null list takes the same path as an empty one.
            shareImages.postValue(Triple(android.util.Pair(title, des), link, ArrayList()))
        }
    }

    /**
     * 添加评论
     * @param content 评论内容
     * @param dynamicID 动态id
     * @param superCommentId 父评论id，可空
     */
    fun addComment(content: String, dynamicID: String, superCommentId: String? = null) {
        // superCommentId is null for a top-level comment and the parent id for a reply.
        LogicRouter.asynExecute(
            "艺术家-琥珀添加评论信息",
            mapOf(
                "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
                "access_userid" to UserUtils.getLoginInfo()?.id,
                "content" to content,
                "amber_id" to dynamicID,
                "super_commentid" to superCommentId
            )
        ) { result ->
            if (result.isSuccess()) {
                // The response's "all" field becomes the new comment total; if it is missing or
                // the body does not parse, "0" is posted.
                try {
                    val comment = JSONObject(result.data.toString())
                    commentCount.postValue(comment.getInt("all").toString())
                } catch (e: Exception) {
                    commentCount.postValue("0")
                }
            } else {
                errorMessage.postValue(result.data.toString())
            }
        }
    }

    /**
     * 举报动态
     * @param dynamicID 动态id
     * @param content 举报内容
     */
    fun reportDynamic(dynamicID: String, content: String) {
        // The report is sent as a JSON string, with no login fields attached.
        val entity = JSONObject()
        entity.put("actId", dynamicID)
        entity.put("content", content)
        LogicRouter.asynExecute("创作者主页-动态-举报操作", entity.toString()) { result ->
            if (result.isSuccess()) {
                reportResult.postValue(true)
            } else {
                reportResult.postValue(false)
            }
        }
    }

    /**
     * These helpers use no ViewModel state, so they live in the companion.
     */
    companion object {
        /** 检查路径不为空且不是gif */
        private fun isNotGifPath(path: String, splitPath: String): Boolean {
            // True only for a non-empty path that does not end in ".gif", ignoring case; the check
            // reads path, not splitPath.
            return !(TextUtils.isEmpty(path) || path.lowercase(Locale.getDefault()).endsWith(".gif"))
        }

        /**
         * 将 Bitmap 写入本地文件
         */
        private fun writeBitmapToFile(bitmap: Bitmap, callback: (String) -> Unit) {
            // The whole PNG is first encoded into memory and then written to disk in one call.
            val baos = ByteArrayOutputStream()
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            // Files go under the app's external files directory in share/.
            val path = "${BaseApplication.getInstance().getExternalFilesDir(null)?.absolutePath}/share/"
            // The millisecond timestamp gives each saved avatar its own file name instead of
            // overwriting the last one.
            val name = "share_head_${Date().time}.png"
            val filePath = path + name
            // mkdirs creates share/ and any missing parent directories on first use.
            if (!File(path).exists()) File(path).mkdirs()
            try {
                FileOutputStream(filePath).use { fos ->
                    fos.write(baos.toByteArray())
                    fos.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // On a write error the method returns without calling the callback, so the share
                // chain stops here.
                return
            }
            baos.close()
            // The callback runs on the saving thread with the full file path.
            callback(filePath)
        }
    }
}
