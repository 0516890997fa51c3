/*
 * Backs a pass detail screen: each public method sends one request through LogicRouter.asynExecute
 * and reports the outcome by setting one of the MutableLiveData fields below, with failures
 * funnelled into the shared errorMessage. Most requests carry access_token and access_userid taken
 * from UserUtils.getLoginInfo() at call time, while a few send only a user id or no credentials.
 * The share-image flow chains several steps: Glide loads a bitmap, a worker thread writes it to a
 * PNG file, Luban compresses that file, and CompressCallback returns the bytes that fill
 * shareImageTriple or weiboShareTriple. Nothing is emitted if any stage of that chain fails, so
 * observers must not wait on it.
 */
package com.elrevex.creator.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valmelio.logicroutermodule.LogicRouter
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.creator.entity.AccountEntity
import com.elrevex.creator.entity.AmberPriceEntity
import com.elrevex.creator.entity.BBTest
import com.elrevex.creator.entity.BottomAmberListEntity
import com.elrevex.creator.entity.CalculatorEntity
import com.elrevex.creator.entity.DataBean
import com.elrevex.creator.entity.PassDetailEntity
import com.elrevex.oldprojectmodule.entity.Share
import com.elrevex.creator.entity.SpecialLoopEntity
import com.elrevex.creator.entity.UserCertificationInfo
import com.elrevex.resourcelib.entity.ShareImgInfo
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.SensitiveWordCache
import com.valmelio.resourcelib.base.BaseApplication
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URLDecoder
import java.util.Date
import java.util.Locale
import com.bumptech.glide.request.target.CustomTarget as ImageTarget
import com.bumptech.glide.request.transition.Transition as ImageTransition
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import org.json.JSONObject
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.utils.album.getSandboxPath
import com.valmelio.resourcelib.utils.album.buildOptions
import com.valmelio.resourcelib.utils.album.zipImgPathDir

/**
 * Holds no request state of its own; each call is independent, and a LiveData keeps only the last
 * value set, so two overlapping calls of the same method leave whichever reply arrived last.
 */
class PassDetailViewModel : ViewModel() {

    val accountData = MutableLiveData<AccountEntity>()
    /**
     * Shared failure channel for every request; it usually receives it.data.toString(), which
     * becomes the text "null" when the reply carries no data.
     */
    val errorMessage = MutableLiveData<String>()
    val passDetailData = MutableLiveData<PassDetailEntity>()
    val topSuccess = MutableLiveData<Boolean>()
    val bottomAmberList = MutableLiveData<List<BottomAmberListEntity>>()
    val deleteAmberSuccess = MutableLiveData<Boolean>()
    val dynamicJoinSuccess = MutableLiveData<Boolean>()
    val publishSuccess = MutableLiveData<Boolean>()
    val applySaleSuccess = MutableLiveData<Boolean>()
    val restartSuccess = MutableLiveData<Boolean>()
    val openSaleSuccess = MutableLiveData<Boolean>()
    val cancelApplySuccess = MutableLiveData<Boolean>()
    val percentUpdateSuccess = MutableLiveData<Boolean>()
    val amberPrice = MutableLiveData<AmberPriceEntity>()
    val unlikeSuccess = MutableLiveData<Boolean>()
    val likeSuccess = MutableLiveData<Boolean>()
    val toPublicSuccess = MutableLiveData<Boolean>()
    val reviewPassed = MutableLiveData<Boolean>()
    val sharePending = MutableLiveData<Boolean>()
    val pendingCheck = MutableLiveData<Boolean>()
    val deleteVideoSuccess = MutableLiveData<Boolean>()
    val calculatorList = MutableLiveData<List<CalculatorEntity>>()
    val qrShareInfo = MutableLiveData<ShareImgInfo>()
    val shareInfo = MutableLiveData<ShareImgInfo>()
    val weiboShareInfo = MutableLiveData<ShareImgInfo>()
    val sensitiveContent = MutableLiveData<String>()
    val bbTest = MutableLiveData<BBTest?>()
    val stopSaleSuccess = MutableLiveData<Boolean>()
    val infoUpdateSuccess = MutableLiveData<Boolean>()
    val imageSaved = MutableLiveData<Boolean>()
    /**
     * Receives one page of the history query; on an unparsable or empty reply it holds a DataBean
     * with all five fields null rather than null itself.
     */
    val specialLoopHistory = MutableLiveData<DataBean<SpecialLoopEntity>>()
    val certificationInfo = MutableLiveData<UserCertificationInfo>()
    /**
     * Carries the Share passed in, the decoded compressed image and the caller's type value, in
     * that order.
     */
    val shareImageTriple = MutableLiveData<Triple<Share, Bitmap, Int>>()
    /**
     * Carries (title, description) as a Pair, then the link, then the compressed image bytes.
     */
    val weiboShareTriple = MutableLiveData<Triple<Pair<String, String>, String, ByteArray>>()

    /**
     * Sends the full set of sale settings as a JSON body; applySale and restartPass build the
     * identical body and differ only in route name and result field.
     */
    fun publishPass(
        specialId: String,
        salesMethod: String,
        initPrice: String,
        priceUpperLimit: String,
        rankStatus: String,
        sellLimit: String,
        userHasLimit: String,
        limitTimeHour: String,
        limitTimeMinute: String,
        recommenderPercent: String
    ) {
        // Keys mix camelCase and snake_case (rank_status, limit_time_min, recommender_percent);
        // they must match what the route expects, so rename none of them.
        val param = JSONObject().apply {
            put("specialId", specialId)
            put("salesMethod", salesMethod)
            put("initPrice", initPrice)
            put("priceUpperLimit", priceUpperLimit)
            put("rank_status", rankStatus)
            put("sellLimit", sellLimit)
            put("userHasLimit", userHasLimit)
            put("limit_time_hour", limitTimeHour)
            put("limit_time_min", limitTimeMinute)
            put("recommender_percent", recommenderPercent)
        }.toString()
        // The token and user id are read separately, each through a null-safe chain, so a missing
        // login sends null values rather than failing here.
        LogicRouter.asynExecute(
            "PASS-发布",
            param,
            mapOf(
                "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
                "access_userid" to UserUtils.getLoginInfo()?.id
            )
        ) {
            if (it.isSuccess()) {
                // String.toBoolean() is true only for "true" in any letter case; a reply of "1",
                // "ok" or a null data ("null") all publish false even though the call succeeded.
                publishSuccess.value = it.data.toString().toBoolean()
            } else {
                errorMessage.value = it.data.toString()
            }
        }
    }

    /**
     * Sends only user_uuid, with no token, and publishes the parsed certification record.
     */
    fun fetchCertificationStatus() {
        LogicRouter.asynExecute(
            "用户-获取用户当前账户是否实名认证过",
            mapOf("user_uuid" to UserUtils.getLoginInfo()?.id)
        ) {
            if (it.isSuccess()) {
                // A null reply becomes "", and Gson parses an empty string to null, so
                // certificationInfo can be set to null on success.
                val data = Gson().fromJson(it.data?.toString() ?: "", UserCertificationInfo::class.java)
                certificationInfo.value = data
            } else {
                errorMessage.value = it.data.toString()
            }
        }
    }

    /**
     * Same body and headers as publishPass; success is read with toBoolean, so any reply other
     * than "true" publishes false.
     */
    fun applySale(
        specialId: String,
        salesMethod: String,
        initPrice: String,
        priceUpperLimit: String,
        rankStatus: String,
        sellLimit: String,
        userHasLimit: String,
        limitTimeHour: String,
        limitTimeMinute: String,
        recommenderPercent: String
    ) {
        val param = JSONObject().apply {
            put("specialId", specialId)
            put("salesMethod", salesMethod)
            put("initPrice", initPrice)
            put("priceUpperLimit", priceUpperLimit)
            put("rank_status", rankStatus)
            put("sellLimit", sellLimit)
            put("userHasLimit", userHasLimit)
            put("limit_time_hour", limitTimeHour)
            put("limit_time_min", limitTimeMinute)
            put("recommender_percent", recommenderPercent)
        }.toString()
        LogicRouter.asynExecute(
            "PASS-申请销售",
            param,
            mapOf(
                "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
                "access_userid" to UserUtils.getLoginInfo()?.id
            )
        ) {
            if (it.isSuccess()) {
                applySaleSuccess.value = it.data.toString().toBoolean()
            } else {
                errorMessage.value = it.data.toString()
            }
        }
    }

    /**
     * Sends the pass id in the same parameter map as the credentials, with no JSON body.
     */
    fun cancelApply(specialId: String) {
        LogicRouter.asynExecute(
            "PASS-撤销申请",
            mapOf(
                "access_userid" to UserUtils.getLoginInfo()?.id,
                "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
                "specialId" to specialId
            )
        ) {
            if (it.isSuccess()) {
                cancelApplySuccess.value = it.data.toString().toBoolean()
            } else {
                errorMessage.value = it.data.toString()
            }
        }
    }

    /**
     * Success publishes true without looking at the reply data, unlike the toBoolean-based
     * methods.
     */
    fun setAmberTop(amberId: String, isTop: String) {
        LogicRouter.asynExecute(
            "我的-琥珀置顶",
            mapOf(
                "access_userid" to UserUtils.getLoginInfo()?.id,
                "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
                "amber_id" to amberId,
                "is_top" to isTop
            )
        ) {
            if (it.isSuccess()) {
                topSuccess.value = true
            } else {
                errorMessage.value = it.data.toString()
            }
        }
    }

    /**
     * Changes the recommender percent while a sale is running; percent is passed through as the
     * caller's string, without validation here.
     */
    fun updateRecommendPercent(specialId: String, percent: String) {
        LogicRouter.asynExecute(
            "PASS-销售过程中-推荐提成修改",
            mapOf(
                "access_userid" to UserUtils.getLoginInfo()?.id,
                "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
                "specialId" to specialId,
                "percent" to percent
            )
        ) {
            if (it.isSuccess()) {
                percentUpdateSuccess.value = it.data.toString().toBoolean()
            } else {
                errorMessage.value = it.data.toString()
            }
        }
    }

    /**
     * Always answers through qrShareInfo, whether or not a QR bitmap was produced, so the observer
     * can go on with the share image either way.
     */
    fun fetchShareQrCode(info: ShareImgInfo) {
        LogicRouter.asynExecute(
            "二维码-创建一张好看的二维码呢",
            mapOf("content" to buildShareUrl(info))
        ) {
            // The content sent is buildShareUrl(info), meaning the QR code encodes the share base
            // URL plus the decoded path.
            if (it.isSuccess()) {
                try {
                    val bitmap = it.data
                    // The cast throws if the reply is not a Bitmap; the catch below still emits
                    // info, just without qrCodeBitmap set.
                    info.qrCodeBitmap = bitmap as Bitmap
                    qrShareInfo.value = info
                } catch (e: Exception) {
                    e.printStackTrace()
                    qrShareInfo.value = info
                }
            } else {
                qrShareInfo.value = info
            }
        }
    }

    /**
     * Adds an item to or removes it from the personal feed, depending on the type string passed
     * through unchanged.
     */
    fun joinOrRemoveDynamic(id: String?, type: String?) {
        // With Android's JSONObject, put with a null value removes the key, so a null id or type
        // is left out of the body instead of being sent as null.
        val param = JSONObject().apply {
            put("amberId", id)
            put("type", type)
        }.toString()
        LogicRouter.asynExecute(
            "我的-琥珀加入/移除个人动态",
            param,
            mapOf(
                "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
                "access_userid" to UserUtils.getLoginInfo()?.id
            )
        ) {
            if (it.isSuccess()) {
                dynamicJoinSuccess.value = it.data.toString().toBoolean()
            } else {
                errorMessage.value = it.data.toString()
            }
        }
    }

    /**
     * Decodes the image with Glide on the application context, then hands the bitmap to
     * saveBitmapAndCallback; callback receives the saved file path and is never called if loading
     * fails, since no onLoadFailed is overridden.
     */
    fun loadShareBitmap(url: String, callback: (String) -> Unit) {
        Glide.with(BaseApplication.instance)
            .asBitmap()
            .load(url.addUrlZipParams())
            .into(object : ImageTarget<Bitmap>() {
                // Runs on the main thread, and the PNG encoding and file write are moved off it by
                // saveBitmapAndCallback.
                override fun onResourceReady(resource: Bitmap, transition: ImageTransition<in Bitmap>?) {
                    saveBitmapAndCallback(resource, callback)
                }

                // Nothing to release: the bitmap is handed on in onResourceReady and not kept by
                // this target.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * Both optional fields default to "" and are always put in the body, so omitting one sends an
     * empty string rather than leaving the key out.
     */
    fun updateSalePrice(specialId: String, rankStatus: String = "", buyCopyWriting: String = "") {
        val param = JSONObject().apply {
            put("specialId", specialId)
            put("rank_status", rankStatus)
            put("buy_copywriting", buyCopyWriting)
        }.toString()
        LogicRouter.asynExecute(
            "创作者-频道价格设置页-信息修改",
            param,
            mapOf(
                "access_userid" to UserUtils.getLoginInfo()?.id,
                "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token
            )
        ) {
            if (it.isSuccess()) {
                infoUpdateSuccess.value = true
            } else {
                errorMessage.value = it.data.toString()
            }
        }
    }

    /**
     * Like likeAmber, success publishes true regardless of the reply data.
     */
    fun removeLike(amberId: String) {
        LogicRouter.asynExecute(
            "我的-移除点赞琥珀",
            mapOf(
                "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
                "access_userid" to UserUtils.getLoginInfo()?.id,
                "amberId" to amberId
            )
        ) {
            if (it.isSuccess()) {
                unlikeSuccess.value = true
            } else {
                errorMessage.value = it.data.toString()
            }
        }
    }

    /**
     * Sends no token headers; the user is identified only by user_uuid inside the JSON body.
     */
    fun stopSale(specialId: String) {
        val param = JSONObject().apply {
            put("special_id", specialId)
            // If no one is logged in, the id is null and the key is dropped from the body by
            // JSONObject.put.
            put("user_uuid", UserUtils.getLoginInfo()?.id)
        }.toString()
        LogicRouter.asynExecute("创作者-用户手动停止观影券销售", param) {
            if (it.isSuccess()) {
                stopSaleSuccess.value = true
            } else {
                errorMessage.value = it.data.toString()
            }
        }
    }

    fun likeAmber(amberId: String) {
        LogicRouter.asynExecute(
            "我的-点赞琥珀",
            mapOf(
                "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
                "access_userid" to UserUtils.getLoginInfo()?.id,
                "amberId" to amberId
            )
        ) {
            if (it.isSuccess()) {
                likeSuccess.value = true
            } else {
                errorMessage.value = it.data.toString()
            }
        }
    }

    fun toPublic(amberId: String) {
        LogicRouter.asynExecute(
            " 创作者-琥珀内容转为公开",
            mapOf(
                "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
                "access_userid" to UserUtils.getLoginInfo()?.id,
                "amberId" to amberId
            )
        ) {
            if (it.isSuccess()) {
                toPublicSuccess.value = true
            } else {
                errorMessage.value = it.data.toString()
            }
        }
    }

    /**
     * Compresses the image at path with Luban and passes the result's bytes, or null on failure,
     * to callback through CompressCallback.
     */
    fun compressFile(context: Context, path: String, callback: (ByteArray?) -> Unit) {
        Luban.with(context)
            .load(path)
            .ignoreBy(18)
            .setTargetDir(zipImgPathDir(context, "/share/zip/"))
            .filter { !TextUtils.isEmpty(path) && !path.lowercase(Locale.getDefault()).endsWith(".gif") }
            .setCompressListener(CompressCallback(path, callback))
            .launch()
    }

    /**
     * Sends the pass and user display fields without credentials and expects a ShareImgInfo
     * object, not JSON text, in the reply.
     */
    fun fetchShareContent(
        specialId: String,
        specialName: String,
        specialImg: String,
        userID: String,
        userNickName: String,
        userHeadImg: String
    ) {
        LogicRouter.asynExecute(
            "分享-微信小程序-获取分享内容",
            mapOf(
                "specialId" to specialId,
                "specialName" to specialName,
                "specialImg" to specialImg,
                "userID" to userID,
                "userNickName" to userNickName,
                "userHeadImg" to userHeadImg
            )
        ) {
            if (it.isSuccess()) {
                // A safe cast: a reply of any other type is reported as a failure through
                // errorMessage instead of throwing.
                val content = it.data as? ShareImgInfo
                if (content == null) {
                    errorMessage.value = "获取分享内容失败！"
                } else {
                    shareInfo.value = content
                }
            } else {
                errorMessage.value = it.data.toString()
            }
        }
    }

    fun deleteAmber(amberId: String) {
        LogicRouter.asynExecute(
            "我的-删除AMBER",
            mapOf(
                "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
                "access_userid" to UserUtils.getLoginInfo()?.id,
                "amberId" to amberId
            )
        ) {
            if (it.isSuccess()) {
                deleteAmberSuccess.value = true
            } else {
                errorMessage.value = it.data.toString()
            }
        }
    }

    fun deleteVideo(videoId: String) {
        LogicRouter.asynExecute(
            "我的-删除视频",
            mapOf(
                "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
                "access_userid" to UserUtils.getLoginInfo()?.id,
                "videoId" to videoId
            )
        ) {
            if (it.isSuccess()) {
                deleteVideoSuccess.value = true
            } else {
                errorMessage.value = it.data.toString()
            }
        }
    }

    /**
     * Parses the reply as a JSON array of BottomAmberListEntity; an empty or null reply parses to
     * null, which is what bottomAmberList then holds.
     */
    fun fetchCommentList(specialId: String) {
        LogicRouter.asynExecute(
            "我的-琥珀评论列表",
            mapOf(
                "access_userid" to UserUtils.getLoginInfo()?.id,
                "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
                "special_id" to specialId
            )
        ) {
            if (it.isSuccess()) {
                // The TypeToken keeps the generic List element type, which a plain class literal
                // would lose to erasure.
                val type = object : TypeToken<List<BottomAmberListEntity>>() {}.type
                bottomAmberList.value = Gson().fromJson(it.data?.toString() ?: "", type)
            } else {
                errorMessage.value = it.data.toString()
            }
        }
    }

    /**
     * Loads the pass detail for specialId and publishes the Gson-parsed entity, or null for an
     * empty reply.
     */
    fun fetchPassDetail(specialId: String) {
        LogicRouter.asynExecute(
            "PASS - 获取用户的PASS详情和指定作品及审核中视频",
            mapOf(
                "specialId" to specialId,
                "access_userid" to UserUtils.getLoginInfo()?.id,
                "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token
            )
        ) {
            if (it.isSuccess()) {
                val data = Gson().fromJson(it.data?.toString() ?: "", PassDetailEntity::class.java)
                passDetailData.value = data
            } else {
                errorMessage.value = it.data.toString()
            }
        }
    }

    /**
     * Requests one page of the history; pageNum is the caller's page as text and pageSize is fixed
     * at "20".
     */
    fun fetchSpecialLoop(specialId: String, page: Int) {
        LogicRouter.asynExecute(
            "观影券-模式历史记录",
            mapOf(
                "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
                "access_userid" to UserUtils.getLoginInfo()?.id,
                "specialId" to specialId,
                "pageNum" to page.toString(),
                "pageSize" to "20"
            )
        ) {
            if (it.isSuccess()) {
                val type = object : TypeToken<DataBean<SpecialLoopEntity>>() {}.type
                val bean: DataBean<SpecialLoopEntity>? = Gson().fromJson(it.data?.toString() ?: "", type)
                // Replaces a null parse with an all-null DataBean so observers always receive a
                // non-null page object.
                specialLoopHistory.value = bean ?: DataBean(null, null, null, null, null)
            } else {
                errorMessage.value = it.data.toString()
            }
        }
    }

    /**
     * Sends the text to the text-review route; only an exact reply of "true" counts as acceptable
     * content.
     */
    fun reviewText(specialId: String, content: String) {
        val param = JSONObject().apply { put("text", content) }.toString()
        LogicRouter.asynExecute("机器审核-文字审核", param) {
            if (it.isSuccess()) {
                // The comparison is case-sensitive, so "TRUE" or a null data reply lands in the
                // sensitive-word branch.
                if ("true" == it.data.toString()) {
                    sensitiveContent.value = content
                    // The cache key is the user id followed by specialId with no separator, e.g.
                    // id "u1" and specialId "s9" give "u1s9"; nothing is cached when either is
                    // empty or no one is logged in.
                    UserUtils.getLoginInfo()?.id?.let { id ->
                        if (!TextUtils.isEmpty(specialId) && !TextUtils.isEmpty(id)) {
                            SensitiveWordCache.put(id + specialId, content)
                        }
                    }
                } else {
                    errorMessage.value = "当前包含敏感词！"
                }
            } else {
                // A failed request gives the same message as a rejected text, so the observer
                // cannot tell the two apart.
                errorMessage.value = "当前包含敏感词！"
            }
        }
    }

    /**
     * Sends only the pass id with the credentials; the result is read with toBoolean as in
     * publishPass.
     */
    fun openSale(specialId: String) {
        LogicRouter.asynExecute(
            "PASS-开启销售",
            mapOf(
                "access_userid" to UserUtils.getLoginInfo()?.id,
                "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
                "specialId" to specialId
            )
        ) {
            if (it.isSuccess()) {
                openSaleSuccess.value = it.data.toString().toBoolean()
            } else {
                errorMessage.value = it.data.toString()
            }
        }
    }

    /**
     * Restarts a pass with a full new set of sale settings, using the same body layout as
     * publishPass.
     */
    fun restartPass(
        specialId: String,
        salesMethod: String,
        initPrice: String,
        priceUpperLimit: String,
        rankStatus: String,
        sellLimit: String,
        userHasLimit: String,
        limitTimeHour: String,
        limitTimeMinute: String,
        recommenderPercent: String
    ) {
        val param = JSONObject().apply {
            put("specialId", specialId)
            put("salesMethod", salesMethod)
            put("initPrice", initPrice)
            put("priceUpperLimit", priceUpperLimit)
            put("rank_status", rankStatus)
            put("sellLimit", sellLimit)
            put("userHasLimit", userHasLimit)
            put("limit_time_hour", limitTimeHour)
            put("limit_time_min", limitTimeMinute)
            put("recommender_percent", recommenderPercent)
        }.toString()
        LogicRouter.asynExecute(
            "PASS-重新开启",
            param,
            mapOf(
                "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
                "access_userid" to UserUtils.getLoginInfo()?.id
            )
        ) {
            if (it.isSuccess()) {
                restartSuccess.value = it.data.toString().toBoolean()
            } else {
                errorMessage.value = it.data.toString()
            }
        }
    }

    /**
     * Builds the share link as the share base URL, then "o?", then the URL-decoded path; a null
     * info or path yields just the base plus "o?".
     */
    fun buildShareUrl(info: ShareImgInfo?): String {
        val path = info?.path ?: ""
        // Example: a path of "id%3D5" decodes to "id=5", giving the base URL followed by "o?id=5";
        // a malformed percent sequence makes URLDecoder throw.
        return Constants.getShareBaseUrl() + "o?" + URLDecoder.decode(path, "UTF-8")
    }

    /**
     * Starts a new plain thread for each call, so callback, and everything chained on it, runs on
     * that worker thread, not the main thread.
     */
    fun saveBitmapAndCallback(bitmap: Bitmap, callback: (String) -> Unit) {
        Thread {
            saveShareBitmapToFile(bitmap, callback)
        }.start()
    }

    /**
     * Runs the whole chain: load the image, save it, compress it, decode the bytes back to a
     * Bitmap and publish it with the Share and type.
     */
    fun startShareHeadDownload(context: Context, shareInfo: Share, type: Int) {
        loadShareBitmap(shareInfo.img.addUrlZipParams()) { imgPath ->
            compressFile(context, imgPath) { result ->
                if (result == null) return@compressFile
                // A failed compression returns early above, so shareImageTriple is only ever set
                // with real image data.
                shareImageTriple.value = Triple(shareInfo, BitmapFactory.decodeByteArray(result, 0, result.size), type)
            }
        }
    }

    /**
     * Same chain as startShareHeadDownload but compresses with the application context and keeps
     * the raw compressed bytes instead of decoding them.
     */
    fun startWeiboShareDownload(imgUrl: String, title: String, des: String, link: String) {
        loadShareBitmap(imgUrl.addUrlZipParams()) { imgPath ->
            compressFile(BaseApplication.instance, imgPath) { result ->
                if (result == null) return@compressFile
                // The compressed bytes are passed on as is, with no decoding or size check.
                weiboShareTriple.value = Triple(Pair(title, des), link, result)
            }
        }
    }

    /**
     * TAG is also used by CompressCallback, which can read this private constant because it is
     * nested in the same class.
     */
    companion object {
        private const val TAG = "tovan"

        /**
         * Encodes the bitmap to PNG in memory, writes it to a new file under the app's external
         * files "share" folder and passes that file's path to callback.
         */
        private fun saveShareBitmapToFile(bitmap: Bitmap, callback: (String) -> Unit) {
            val stream = ByteArrayOutputStream()
            // PNG is lossless, so the quality value 100 is ignored; the size reduction happens
            // later in the Luban step.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val dir = BaseApplication.instance.getExternalFilesDir(null)?.absolutePath + "/share/"
            // The name uses the current time in milliseconds, e.g. share_head_1700000000000.png,
            // so each call writes a new file rather than overwriting the last one.
            val filePath = dir + "share_head_" + Date().time + ".png"
            // The folder is created on first use; mkdirs also creates any missing parent folders.
            if (!File(dir).exists()) {
                File(dir).mkdirs()
            }
            try {
                // use closes the file stream even when write or flush throws.
                FileOutputStream(filePath).use { fos ->
                    fos.write(stream.toByteArray())
                    fos.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // On a write error callback is never called, so the chain stops here and no share
                // LiveData is set.
                return
            }
            stream.close()
            // Reached only after the file is written and closed, so the path handed on always
            // points to a complete file.
            callback(filePath)
        }
    }

    /**
     * Adapts Luban's listener to a single callback: the compressed file's bytes on success, null
     * when the file is missing or compression fails.
     */
    class CompressCallback(private val path: String, private val callback: (ByteArray?) -> Unit) : OnCompressListener {
        override fun onStart() {
        }

        /**
         * Logs the source path and the output path and size; file may be null, which the log lines
         * allow with safe calls.
         */
        override fun onSuccess(index: Int, file: File?) {
            Log.e(TAG, "压缩前路径：$path")
            Log.e(TAG, "压缩后路径：${file?.absolutePath}")
            Log.e(TAG, "压缩后文件大小：${file?.length()}")
            // Reads the whole compressed file into memory; the bytes become either a decoded
            // bitmap or the raw weibo share payload.
            if (file != null && file.exists()) {
                callback(file.readBytes())
            } else {
                callback(null)
            }
        }

        /**
         * The Throwable is discarded; callers see only null and stop the chain.
         */
        override fun onError(index: Int, e: Throwable?) {
            callback(null)
        }
    }
}
