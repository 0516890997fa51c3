/*
 * Backs a pass detail screen by sending server requests and exposing each result through its own
 * LiveData holder. Each request method calls LogicRouter.asynExecute with a route name and either
 * a parameter map or a JSON body. Most also pass the logged-in user's id and access token. On
 * success the callback converts it.data and posts it to one holder; on failure most callbacks post
 * to the shared errorMsg. The share-image methods run a chain instead: Glide loads a bitmap, a
 * background Thread saves it as PNG, Luban compresses the file, and the bytes are posted to
 * shareHeadImg, weiboShareInfoObs or shareMiniProgramBitmapObs.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.AccountInfoDetailEntity
import com.elrevex.oldprojectmodule.entity.AmberCardV5
import com.elrevex.oldprojectmodule.entity.BBTest
import com.elrevex.oldprojectmodule.entity.BottomAmberListEntity
import com.elrevex.oldprojectmodule.entity.CalculatorEntity
import com.elrevex.oldprojectmodule.entity.DataBean
import com.elrevex.oldprojectmodule.entity.PassDetailEntity
import com.elrevex.oldprojectmodule.entity.Share
import com.elrevex.oldprojectmodule.entity.SpecialLoopEntity
import com.elrevex.oldprojectmodule.entity.UserCertificationInfo
import com.elrevex.resourcelib.entity.ShareImgInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.ext.getShareTempFilePath
import com.valmelio.resourcelib.utils.album.zipImgPathDir
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URLDecoder
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Each request method returns at once and reports only through the holders below, so callers learn
 * the outcome only by observing them.
 */
class PassDetailViewModel : ViewModel() {

    /**
     * One holder per request. Only the last posted value is kept, and LiveData hands it again to
     * any observer that attaches later.
     */
    private var accountInfo = MutableLiveData<AccountInfoDetailEntity>()
    /**
     * Shared by most requests. Failures usually post it.data.toString(), which is the text "null"
     * when data is null, so an observer cannot tell from this value which request failed.
     */
    private var errorMsg = MutableLiveData<String>()
    private var specialInfo = MutableLiveData<PassDetailEntity>()
    private var amberTop = MutableLiveData<Boolean>()
    private var publishAmberList = MutableLiveData<List<BottomAmberListEntity>>()
    private var deleteAmberValue = MutableLiveData<Boolean>()
    private var toggleUAObs = MutableLiveData<Boolean>()
    private var publishObs = MutableLiveData<Boolean>()
    private var applyObs = MutableLiveData<Boolean>()
    private var reOpenObs = MutableLiveData<Boolean>()
    private var openObs = MutableLiveData<Boolean>()
    private var cancelAndApply = MutableLiveData<Boolean>()
    private var changeRecommendIncomeObs = MutableLiveData<Boolean>()
    private var zanRemoveAmberValue = MutableLiveData<Boolean>()
    private var zanAmberValue = MutableLiveData<Boolean>()
    private var changeToPublicValue = MutableLiveData<Boolean>()
    private var setPrice = MutableLiveData<Boolean>()
    private var setAmberPrice = MutableLiveData<Boolean>()
    private var setAmberV5Price = MutableLiveData<Boolean>()
    private var deleteValue = MutableLiveData<Boolean>()
    private var calculatorEntity = MutableLiveData<List<CalculatorEntity>>()
    private var createQrCodeObs = MutableLiveData<ShareImgInfo>()
    private var miniProgramInfo = MutableLiveData<ShareImgInfo>()
    /**
     * Written from a background thread in getZipBitmap. That works because postValue may be called
     * from any thread.
     */
    internal var shareMiniProgramBitmapObs = MutableLiveData<ShareImgInfo>()
    private var machineForCheckTextObs = MutableLiveData<String>()
    private var bbTestObs = MutableLiveData<BBTest>()
    private var cancelSale = MutableLiveData<Boolean>()
    private var setSpecialSalesInfo = MutableLiveData<Boolean>()
    private var toggleToBestAlbum = MutableLiveData<Boolean>()
    private var specialLoopEntity = MutableLiveData<DataBean<SpecialLoopEntity>>()
    private var userCertificationInfo = MutableLiveData<UserCertificationInfo>()
    /**
     * Carries the share item, the compressed bitmap decoded from bytes (null when decoding fails)
     * and the caller's type value, passed through unchanged.
     */
    internal var shareHeadImg = MutableLiveData<Triple<Share, Bitmap?, Int>>()
    //微博分享内容信息
    internal var weiboShareInfoObs = MutableLiveData<Triple<Pair<String, String>, String, ByteArray>>()

    /**
     * 个人视频详情接口
     */
    fun getSpecialDetailMore(specialId: String = "") {
        // getUserLoginInfo() is called once per identity entry. When no user is logged in, both
        // entries hold null values. The default specialId "" is still sent.
        LogicRouter.asynExecute(
            "PASS - 获取用户的PASS详情和指定作品及审核中视频",
            mapOf(
                "specialId" to specialId,
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to getUserLoginInfo()?.tokens?.access_token
            )
        ) {
            if (it.isSuccess()) {
                // Missing data becomes "", which Gson parses to null, so observers of specialInfo
                // may receive null.
                val specialInfoJsonStr = it.data?.toString() ?: ""
                val specialInfoEntity =
                    Gson().fromJson(specialInfoJsonStr, PassDetailEntity::class.java)
                specialInfo.postValue(specialInfoEntity)
            } else {
                // it.data is stringified without a null check, so a null payload reaches errorMsg
                // as the text "null".
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 琥珀评论列表接口
     */
    fun getPublishAmberList(specialId: String) {
        // The id parameter is sent under the key special_id, while most other routes here use
        // specialId.
        LogicRouter.asynExecute(
            "我的-琥珀评论列表",
            mapOf(
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "special_id" to specialId
            )
        ) {
            if (it.isSuccess()) {
                // An anonymous TypeToken subclass keeps the generic List element type that erasure
                // would lose. Because of it, Gson builds BottomAmberListEntity items instead of
                // generic maps.
                val type = object : TypeToken<List<BottomAmberListEntity>>() {
                }.type
                val data = Gson().fromJson<List<BottomAmberListEntity>>(it.data?.toString() ?: "", type!!)
                publishAmberList.postValue(data)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 琥珀置顶接口
     */
    fun setAmberTop(amberId: String, isTop: String = "0") {
        // The key here is amber_id and is_top defaults to "0". Success posts true whichever
        // direction was requested, so the observer must remember which state it asked for.
        LogicRouter.asynExecute(
            "我的-琥珀置顶",
            mapOf(
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "amber_id" to amberId,
                "is_top" to isTop
            )
        ) {
            if (it.isSuccess()) {
                amberTop.postValue(true)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 删除TA的琥珀
     */
    fun getDeleteAmber(amberId: String) {
        // Success posts true to deleteAmberValue, which is read through deleteAmberResult().
        LogicRouter.asynExecute(
            "我的-删除AMBER",
            mapOf(
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "access_userid" to getUserLoginInfo()?.id,
                "amberId" to amberId
            )
        ) {
            if (it.isSuccess()) {
                deleteAmberValue.postValue(true)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 移除点赞琥珀
     */
    fun getAmberRemoveZan(amberId: String) {
        // Same request shape as getAmberZan but on a different route. The two results go to
        // separate holders, so an observer can tell which action finished.
        LogicRouter.asynExecute(
            "我的-移除点赞琥珀",
            mapOf(
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "access_userid" to getUserLoginInfo()?.id,
                "amberId" to amberId
            )
        ) {
            if (it.isSuccess()) {
                zanRemoveAmberValue.postValue(true)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 点赞琥珀
     */
    fun getAmberZan(amberId: String) {
        // Success posts true to zanAmberValue, which is read through zanAmberValueResult().
        LogicRouter.asynExecute(
            "我的-点赞琥珀",
            mapOf(
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "access_userid" to getUserLoginInfo()?.id,
                "amberId" to amberId
            )
        ) {
            if (it.isSuccess()) {
                zanAmberValue.postValue(true)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 琥珀转为公开
     */
    fun getChangeToPublic(amberId: String) {
        // The route name starts with a space, and it is passed exactly as written.
        LogicRouter.asynExecute(
            " 创作者-琥珀内容转为公开",
            mapOf(
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "access_userid" to getUserLoginInfo()?.id,
                "amberId" to amberId
            )
        ) {
            if (it.isSuccess()) {
                changeToPublicValue.postValue(true)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 重新设置权益卡
     */
    fun setAmberCard(specialId: String) {
        // Success goes to setPrice, which is read through setPriceResult(), even though the method
        // is named for a card.
        LogicRouter.asynExecute(
            "我的-设置PASS",
            mapOf(
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "specialId" to specialId
            )
        ) {
            if (it.isSuccess()) {
                setPrice.postValue(true)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * PASS内容页-观影券-非免费的情况下重新设置
     */
    fun setAmberPrice(
        specialId: String,
        initPrice: String,
        initCount: String,
        etMaxNum: String,
        etUpNum: String
    ) {
        // The form values are renamed on the way out: etMaxNum is sent as sellLimit and etUpNum as
        // userHasLimit.
        LogicRouter.asynExecute(
            "观影券 - 只设置",
            mapOf(
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "specialId" to specialId,
                "initPrice" to initPrice,
                "initCount" to initCount,
                "sellLimit" to etMaxNum,
                "userHasLimit" to etUpNum
            )
        ) {
            if (it.isSuccess()) {
                setAmberPrice.postValue(true)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * Unlike setAmberPrice, the parameters are packed into an AmberCardV5 object and sent as a
     * JSON body, with only the identity entries in the map.
     */
    fun setAmberV5Price(
        specialId: String = "increasePrice",
        initPrice: String = "5",
        sellLimit: String = "1000",
        expectedIncome: String = "",
        salesMethod: String = "",
        nextPrice: String = "10",
        limit_time_hour: String = "24",
        limit_time_min: String = "00",
        shareUserIncome: String = "",
        userHasLimit: String? = null,
        rankStatus: String? = null,
        buyCopyWriting: String? = null
    ) {
        // The snake_case constructor names set the JSON field names. Gson leaves out null fields
        // by default, so userHasLimit, rankStatus and buyCopyWriting are absent when null.
        // Empty-string defaults such as expectedIncome are still sent as "".
        val amberCardV5 = AmberCardV5(
            specialId = specialId,
            initPrice = initPrice,
            sellLimit = sellLimit,
            expectedIncome = expectedIncome,
            salesMethod = salesMethod,
            nextPrice = nextPrice,
            limit_time_hour = limit_time_hour,
            limit_time_min = limit_time_min,
            share_user_income = shareUserIncome,
            userHasLimit = userHasLimit,
            rank_status = rankStatus,
            buy_copywriting = buyCopyWriting,
        )
        val requestBody = Gson().toJson(amberCardV5)
        // This overload takes the serialized body second and the identity map third.
        LogicRouter.asynExecute(
            "观影券 - 轮次",
            requestBody,
            mapOf(
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
            )
        ) {
            if (it.isSuccess()) {
                setAmberV5Price.postValue(true)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 预期收益的测试
     */
    fun ccTest(p: String, x: String, y: String, z: String = "1.33", i: String) {
        // No user id or token is sent. The single-letter parameters map straight to the upper-case
        // keys, and z defaults to "1.33".
        LogicRouter.asynExecute(
            "PASS - 预期收益",
            mapOf("P" to p, "X" to x, "Y" to y, "Z" to z, "I" to i)
        ) {
            if (it.isSuccess()) {
                val type = object : TypeToken<List<CalculatorEntity>>() {
                }.type
                val dataJsonStr = it.data?.toString() ?: ""
                // Gson parses empty data to null, and that null is posted to calculatorEntity.
                val data = Gson().fromJson<List<CalculatorEntity>>(dataJsonStr, type!!)
                calculatorEntity.postValue(data)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 删除TA的视频
     */
    fun getDeleteMyVideo(videoId: String) {
        // The route sends videoId, and success posts true to deleteValue, which is read through
        // deleteValueResult().
        LogicRouter.asynExecute(
            "我的-删除视频",
            mapOf(
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "access_userid" to getUserLoginInfo()?.id,
                "videoId" to videoId
            )
        ) {
            if (it.isSuccess()) {
                deleteValue.postValue(true)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 获取用户的余额什么的
     */
    fun getUserAccountAmount() {
        // The login info is read once and only the id is sent, as user_uuid, with no token.
        val loginInfo = getUserLoginInfo()
        LogicRouter.asynExecute(
            "我的-账户-获取用户账户各项余额接口",
            mapOf("user_uuid" to loginInfo?.id)
        ) {
            if (it.isSuccess()) {
                val type = object : TypeToken<AccountInfoDetailEntity>() {
                }.type
                val dataStr = it.data?.toString() ?: ""
                // An empty payload gives null here too, and accountInfo may then hold null.
                val data = Gson().fromJson<AccountInfoDetailEntity>(dataStr, type)
                accountInfo.postValue(data)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * None of the six parameters is checked. Each goes into the map as given, with no identity
     * entries.
     */
    fun getChannelShareInfo(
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
                "userHeadImg" to userHeadImg,
            )
        ) {
            if (it.isSuccess()) {
                // it.data must already be a ShareImgInfo object rather than JSON text. Any other
                // type, or null, posts a fixed error message and leaves the lambda without
                // touching miniProgramInfo.
                val info = it.data as? ShareImgInfo ?: run { errorMsg.postValue("获取分享内容失败！"); return@asynExecute }
                miniProgramInfo.postValue(info)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 获取压缩后的BitMap路径
     */
    fun getZipBitmap(info: ShareImgInfo) {
        // Writing the PNG and compressing it both block, so the work runs on a fresh Thread rather
        // than the caller's.
        Thread {
            // Without a thumbnail bitmap the thread ends at once, and shareMiniProgramBitmapObs
            // gets no value for this call.
            val bitmap = info.minProgramThumbnailImg ?: return@Thread
            try {
                val path = getShareTempFilePath(BaseApplication.instance)
                // The file is named by the current time in milliseconds, so calls made in the same
                // millisecond write to the same file.
                val firstFile = File(path, "${Date().time}.png")
                // use closes the stream even when compress throws. The quality value 100 has no
                // effect for PNG, which is lossless.
                BufferedOutputStream(FileOutputStream(firstFile)).use { tempFile ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, tempFile)
                    tempFile.flush()
                }
                // Luban may report from its own thread, so the byte array is attached to info and
                // posted from inside the callback.
                zipImgAndUpload(
                    BaseApplication.instance,
                    firstFile.absolutePath
                ) { bytes ->
                    info.minProgramThumbnailImgArray = bytes
                    // The same info object is posted, now holding the compressed bytes as well as
                    // the bitmap.
                    shareMiniProgramBitmapObs.postValue(info)
                }
            } catch (e: Exception) {
                // A failure inside this try clears both thumbnail fields and still posts info, so
                // the observer must handle a missing thumbnail.
                info.minProgramThumbnailImg = null
                info.minProgramThumbnailImgArray = null
                shareMiniProgramBitmapObs.postValue(info)
            }
        }.start()
    }

    /**
     * Compresses one file and always hands bytes to callback: the compressed file on success, or
     * the source file's bytes on error.
     */
    private fun zipImgAndUpload(
        context: Context,
        srcPath: String,
        callback: (imgPath: ByteArray) -> Unit
    ) {
        // ignoreBy(128) leaves images smaller than about 128 KB uncompressed. The filter leaves
        // out an empty path or a .gif, and the .png written by getZipBitmap passes it.
        Luban.with(context)
            .load(srcPath)                      // 传人要压缩的图片列表
            .ignoreBy(128)      // 忽略不压缩图片的大小
            .setTargetDir(zipImgPathDir(context))                  // 设置压缩后文件存储位置
            .filter { !(TextUtils.isEmpty(srcPath) || srcPath.lowercase(Locale.getDefault()).endsWith(".gif")) }  // 设置压缩规则，默认压缩
            .setCompressListener(object : OnCompressListener {
                // Nothing to prepare, since the result is reported only through onSuccess or
                // onError.
                override fun onStart() {
                }

                override fun onSuccess(index: Int, file: File) {
                    // The whole compressed file is read into memory before the callback runs.
                    callback.invoke(file.readBytes())
                }

                // On error the callback gets the original bytes, so the caller still gets a
                // thumbnail, just an uncompressed one.
                override fun onError(index: Int, e: Throwable) {
                    // 压缩失败时使用原图
                    callback.invoke(File(srcPath).readBytes())
                }
            })
            .launch()    //启动压缩
    }

    /**
     * 开始检查
     */
    fun machineForCheckText(specialId: String, content: String) {
        // Only the text is sent. specialId is not put into the body.
        val body = JSONObject()
        body.put("text", content)
        LogicRouter.asynExecute("机器审核-文字审核", body.toString()) {
            if (it.isSuccess()) {
                // Only the exact string "true" counts as passing. Any other payload, including
                // null, is treated as containing sensitive words.
                if ("true" == it.data.toString()) {//合规
                    // The checked text is posted back so the screen can continue with exactly what
                    // passed the check.
                    machineForCheckTextObs.postValue(content)
                    val loginInfo = getUserLoginInfo() ?: return@asynExecute
                    val userId = loginInfo.id ?: return@asynExecute
                    if (!TextUtils.isEmpty(specialId)) {
                        if (TextUtils.isEmpty(userId)) {
                            return@asynExecute
                        }
                    }
                } else {//存在敏感词
                    errorMsg.postValue("当前包含敏感词！")
                }
            } else {
                // A failed request posts the same message as a failed check, so to the user a
                // network error looks like a sensitive-word hit.
                errorMsg.postValue("当前包含敏感词！")
            }
        }
    }

    /**
     * The parameter names differ from the keys sent: initPrice goes as P, nextPrice as Pe and
     * sellLimit as X. No user identity is sent.
     */
    fun bbTest(
        initPrice: String = "5",
        sellLimit: String = "1000",
        nextPrice: String = "10",
    ) {
        LogicRouter.asynExecute(
            "创作者-获取频道-预计收益",
            mapOf("P" to initPrice, "Pe" to nextPrice, "X" to sellLimit)
        ) {
            if (it.isSuccess()) {
                val type = object : TypeToken<BBTest>() {
                }.type
                // The TypeToken here wraps a single BBTest rather than a list. Empty data posts
                // null.
                bbTestObs.postValue(Gson().fromJson<BBTest>(it.data?.toString() ?: "", type!!))
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 手动停止销售
     */
    @Throws(JSONException::class)
    fun userOperateStopSale(specialId: String) {
        // If no user is logged in the id is null. Android's JSONObject.put removes a key given a
        // null value, so user_uuid is then absent from the body.
        val body = JSONObject()
        body.put("special_id", specialId)
        body.put("user_uuid", getUserLoginInfo()?.id)
        // This call sends only the body, with no access token map.
        LogicRouter.asynExecute("创作者-用户手动停止观影券销售", body.toString()) {
            if (it.isSuccess()) {
                // On success it posts false. Observers should treat any value arriving as
                // "stopped", not read the Boolean as a state.
                cancelSale.postValue(false)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 游戏化玩法历史纪录
     */
    fun getSpecialPriceLoopInfo(specialId: String = "", pageNum: Int = 1) {
        // pageNum is 1-based by default and converted to a string. The page size is fixed at "20"
        // and is not a parameter.
        LogicRouter.asynExecute(
            "观影券-模式历史记录",
            mapOf(
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "access_userid" to getUserLoginInfo()?.id,
                "specialId" to specialId,
                "pageNum" to pageNum.toString(),
                "pageSize" to "20",
            )
        ) {
            if (it.isSuccess()) {
                // DataBean is generic, so the TypeToken has to carry SpecialLoopEntity for Gson to
                // build the inner items.
                val type = object : TypeToken<DataBean<SpecialLoopEntity>>() {
                }.type
                specialLoopEntity.postValue(
                    Gson().fromJson(
                        it.data?.toString() ?: "",
                        type
                    )
                )
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 设置特殊销售相关内容
     * @param rankStatus 排行榜特殊玩法
     * @param buyCopyWriting 购买协议文案
     */
    @Throws(JSONException::class)
    fun updateSpecialSalesInfo(
        specialId: String,
        rankStatus: String = "",
        buyCopyWriting: String = "",
    ) {
        // Empty-string defaults are sent as "" instead of being left out, unlike the null handling
        // in toggleUA.
        val body = JSONObject()
        body.put("specialId", specialId)
        body.put("rank_status", rankStatus)
        body.put("buy_copywriting", buyCopyWriting)
        LogicRouter.asynExecute(
            "创作者-频道价格设置页-信息修改",
            body.toString(), mapOf(
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
            )
        ) {
            if (it.isSuccess()) {
                // Success posts false, and only the arrival of a value signals completion.
                setSpecialSalesInfo.postValue(false)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * type is passed through unchecked, and its meaning is set by the server. Success posts false
     * to toggleToBestAlbum.
     */
    @Throws(JSONException::class)
    fun toggleToBestAlbum(amberId: String, type: String) {
        val body = JSONObject()
        body.put("amberId", amberId)
        body.put("type", type)
        LogicRouter.asynExecute(
            "创作者-添加移除琥珀精选",
            body.toString(), mapOf(
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
            )
        ) {
            if (it.isSuccess()) {
                toggleToBestAlbum.postValue(false)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 琥珀加入/移除个人动态
     */
    fun toggleUA(amberId: String? = null, type: String? = null) {
        // Both arguments may be null. JSONObject.put with a null value removes the key, so a
        // missing amberId or type is left out of the body.
        val body = JSONObject()
        body.put("amberId", amberId)
        body.put("type", type)
        LogicRouter.asynExecute(
            "我的-琥珀加入/移除个人动态", body.toString(),
            mapOf(
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "access_userid" to getUserLoginInfo()?.id
            )
        ) {
            if (it.isSuccess()) {
                // Kotlin's toBoolean gives true for "true" in any letter case and false for
                // anything else, including the text "null".
                toggleUAObs.postValue((it.data.toString()).toBoolean())
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * Builds the full sales configuration as a JSON body. publish, applyPass and reOpen send
     * identical bodies and differ only in route name and result holder.
     */
    @Throws(JSONException::class)
    fun publish(
        specialId: String = "0",
        salesMethod: String = "0",
        initPrice: String = "0",
        priceUpperLimit: String = "0",
        rankStatus: String = "1",
        sellLimit: String = "0",
        userHasLimit: String = "0",
        limitTimeHour: String = "24",
        limitTimeMinute: String = "00",
        recommenderPercent: String = "0",
    ) {
        // Every value is a string, including the numbers. For example, the limit time defaults are
        // "24" and "00", sent under limit_time_hour and limit_time_min.
        val body = JSONObject()
        body.put("specialId", specialId)
        body.put("salesMethod", salesMethod)
        body.put("initPrice", initPrice)
        body.put("priceUpperLimit", priceUpperLimit)
        body.put("rank_status", rankStatus)
        body.put("sellLimit", sellLimit)
        body.put("userHasLimit", userHasLimit)
        body.put("limit_time_hour", limitTimeHour)
        body.put("limit_time_min", limitTimeMinute)
        body.put("recommender_percent", recommenderPercent)
        // The body comes before the identity map in this overload.
        LogicRouter.asynExecute(
            "PASS-发布", body.toString(),
            mapOf(
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "access_userid" to getUserLoginInfo()?.id
            )
        ) {
            if (it.isSuccess()) {
                // The result comes from the server's text reply, so any reply other than "true"
                // posts false even though the request succeeded.
                publishObs.postValue((it.data.toString()).toBoolean())
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * Same body as publish. Only the route name and the applyObs holder differ, so a change to one
     * body should be applied to all three.
     */
    @Throws(JSONException::class)
    fun applyPass(
        specialId: String = "0",
        salesMethod: String = "0",
        initPrice: String = "0",
        priceUpperLimit: String = "0",
        rankStatus: String = "1",
        sellLimit: String = "0",
        userHasLimit: String = "0",
        limitTimeHour: String = "24",
        limitTimeMinute: String = "00",
        recommenderPercent: String = "0",
    ) {
        val body = JSONObject()
        body.put("specialId", specialId)
        body.put("salesMethod", salesMethod)
        body.put("initPrice", initPrice)
        body.put("priceUpperLimit", priceUpperLimit)
        body.put("rank_status", rankStatus)
        body.put("sellLimit", sellLimit)
        body.put("userHasLimit", userHasLimit)
        body.put("limit_time_hour", limitTimeHour)
        body.put("limit_time_min", limitTimeMinute)
        body.put("recommender_percent", recommenderPercent)
        // The route name is the only thing that tells the server this is an application rather
        // than a publish.
        LogicRouter.asynExecute(
            "PASS-申请销售", body.toString(),
            mapOf(
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "access_userid" to getUserLoginInfo()?.id
            )
        ) {
            if (it.isSuccess()) {
                // Like publish, a successful request whose reply is not "true" posts false.
                applyObs.postValue((it.data.toString()).toBoolean())
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 业务-重新开启
     */
    @Throws(JSONException::class)
    fun reOpen(
        specialId: String = "0",
        salesMethod: String = "0",
        initPrice: String = "0",
        priceUpperLimit: String = "0",
        rankStatus: String = "1",
        sellLimit: String = "0",
        userHasLimit: String = "0",
        limitTimeHour: String = "24",
        limitTimeMinute: String = "00",
        recommenderPercent: String = "0",
    ) {
        // Third copy of the same body layout, with the same key names and defaults as publish and
        // applyPass.
        val body = JSONObject()
        body.put("specialId", specialId)
        body.put("salesMethod", salesMethod)
        body.put("initPrice", initPrice)
        body.put("priceUpperLimit", priceUpperLimit)
        body.put("rank_status", rankStatus)
        body.put("sellLimit", sellLimit)
        body.put("userHasLimit", userHasLimit)
        body.put("limit_time_hour", limitTimeHour)
        body.put("limit_time_min", limitTimeMinute)
        body.put("recommender_percent", recommenderPercent)
        // Sends to the re-open route with the same identity map as the other two.
        LogicRouter.asynExecute(
            "PASS-重新开启", body.toString(),
            mapOf(
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "access_userid" to getUserLoginInfo()?.id
            )
        ) {
            if (it.isSuccess()) {
                // The Boolean is parsed from the reply text the same way as in publish.
                reOpenObs.postValue((it.data.toString()).toBoolean())
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 业务-开启销售
     */
    fun openSell(
        specialId: String,
    ) {
        // Only specialId and the identity entries are sent. The sales settings stay as they
        // already are on the server.
        LogicRouter.asynExecute(
            "PASS-开启销售",
            mapOf(
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "specialId" to specialId
            )
        ) {
            if (it.isSuccess()) {
                // Posts the parsed reply. openObs has no accessor here, so only code inside this
                // class can read it.
                openObs.postValue((it.data.toString()).toBoolean())
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 业务-撤销并申请
     */
    fun cancelAndApplySell(
        specialId: String,
    ) {
        // The method name says cancel and apply, but only the cancel route is called here, with
        // specialId.
        LogicRouter.asynExecute(
            "PASS-撤销申请",
            mapOf(
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "specialId" to specialId
            )
        ) {
            if (it.isSuccess()) {
                // Posts the parsed reply Boolean to cancelAndApply.
                cancelAndApply.postValue((it.data.toString()).toBoolean())
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * Like getUserAccountAmount, only user_uuid is sent, with no token.
     */
    fun requestAuthenticationInfo() {
        val loginInfo = getUserLoginInfo()
        LogicRouter.asynExecute(
            "用户-获取用户当前账户是否实名认证过",
            mapOf("user_uuid" to loginInfo?.id)
        ) {
            if (it.isSuccess()) {
                // Empty data parses to null, which is then posted to userCertificationInfo.
                val specialInfoJsonStr = it.data?.toString() ?: ""
                val specialInfoEntity =
                    Gson().fromJson(specialInfoJsonStr, UserCertificationInfo::class.java)
                userCertificationInfo.postValue(specialInfoEntity)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 修改推荐提成
     */
    fun changeRecommendIncome(
        specialId: String = "",
        percent: String = "0"
    ) {
        // percent is passed as the caller's string without a range check. The default is "0".
        LogicRouter.asynExecute(
            "PASS-销售过程中-推荐提成修改",
            mapOf(
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "specialId" to specialId,
                "percent" to percent
            )
        ) {
            if (it.isSuccess()) {
                // Success with a non-"true" reply posts false.
                changeRecommendIncomeObs.postValue((it.data.toString()).toBoolean())
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 创建一张二维码
     */
    fun createQRCode(info: ShareImgInfo) {
        // The link built by getCopyLinkAddress is sent as the QR code content.
        LogicRouter.asynExecute(
            "二维码-创建一张好看的二维码呢",
            mapOf("content" to getCopyLinkAddress(info))
        ) {
            if (it.isSuccess()) {
                try {
                    // A non-Bitmap payload throws ClassCastException, and a null payload fails the
                    // non-null cast. Both are caught below.
                    info.qrCodeBitmap = it.data as Bitmap
                    createQrCodeObs.postValue(info)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Each outcome posts the same info object. On failure qrCodeBitmap keeps
                    // whatever value it had before.
                    createQrCodeObs.postValue(info)
                }

            } else {
                // A failed request also posts info instead of an error, so errorMsg never hears
                // about QR code failures.
                createQrCodeObs.postValue(info)
            }
        }
    }

    /**
     * 获取当前内容的链接地址
     */
    private fun getCopyLinkAddress(
        info: ShareImgInfo,
    ) = (Constants.SERVER_DEBUG_H5_URL + //URL
            "o?" + //AMBER
            URLDecoder.decode(info.path ?: "", "UTF-8"))//拼接详情

    /**
     * Runs the chain download, then save as PNG, then compress, then decode. Only the last step
     * posts, and a failure at the download or save step posts nothing.
     */
    fun downloadShareHeadImg(context: Context, shareInfo: Share, type: Int) {
        // addUrlZipParams is applied here and again inside downloadImg, so the URL passes through
        // it twice.
        downloadImg(shareInfo.img.addUrlZipParams()) { filePath ->
            zipShareImg(context, filePath) { bytes ->
                shareHeadImg.postValue(
                    Triple(shareInfo, BitmapFactory.decodeByteArray(bytes, 0, bytes.size), type)
                )
            }
        }
    }

    /**
     * The application context keeps the load independent of any activity's lifecycle. The
     * no-argument CustomTarget asks Glide for the original image size.
     */
    private fun downloadImg(url: String, callback: (imgPath: String) -> Unit) {
        Glide.with(BaseApplication.instance).asBitmap().load(url.addUrlZipParams())
            .into(object : CustomTarget<Bitmap>() {
                // Nothing is held here to release when Glide clears the target.
                override fun onLoadCleared(placeholder: Drawable?) {

                }

                // Only a successful load reaches this point. onLoadFailed is not overridden, so a
                // failed download ends the chain silently.
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Hands the bitmap to a background thread, because encoding and file writing
                    // block.
                    saveAndZip(resource, callback)
                }
            })
    }

    /**
     * Encodes the bitmap and writes it to the app's external files "share" folder. The file path
     * is passed to callback only if the write succeeds.
     */
    private fun saveAndZip(bitmap: Bitmap, callback: (imgPath: String) -> Unit) {
        Thread {
            // The whole PNG is encoded into memory first and then written in one call.
            val os = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
            // If external storage is unavailable, getExternalFilesDir returns null and the
            // interpolated text begins with "null".
            val dir = "${BaseApplication.instance.getExternalFilesDir(null)?.absolutePath}/share/"
            val path = "${dir}share_head_${Date().time}.png"

            // The directory is created on first use so that FileOutputStream can open the file.
            if (!File(dir).exists()) {
                File(dir).mkdirs()
            }

            // use closes the file stream even when writing throws.
            try {
                FileOutputStream(path).use { fileOutputStream ->
                    fileOutputStream.write(os.toByteArray())
                    fileOutputStream.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A write failure ends the thread before the callback, so nothing downstream runs
                // or posts.
                return@Thread
            }
            os.close()
            // The callback runs on this background thread, so zipShareImg starts Luban from here.
            callback.invoke(path)
        }.start()
    }

    /**
     * Works like zipImgAndUpload but with a lower threshold: files under about 18 KB are left
     * alone. Output goes to a separate "/share/zip/" directory.
     */
    private fun zipShareImg(
        context: Context,
        srcPath: String,
        callback: (imgPath: ByteArray) -> Unit
    ) {
        Luban.with(context)
            .load(srcPath)
            .ignoreBy(18)
            .setTargetDir(zipImgPathDir(context, "/share/zip/"))
            .filter {
                // Same rule as in zipImgAndUpload. The .png files written by saveAndZip always
                // pass it.
                !(TextUtils.isEmpty(srcPath) || srcPath.lowercase(Locale.getDefault()).endsWith(".gif"))
            }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(index: Int, file: File) {
                    // The compressed file's full contents become the result bytes.
                    callback.invoke(file.readBytes())
                }

                // On error the bytes fall back to the original PNG, so the chain still posts.
                override fun onError(index: Int, e: Throwable) {
                    // 压缩失败时使用原图
                    callback.invoke(File(srcPath).readBytes())
                }
            })
            .launch()
    }

    /**
     * Runs the same download, save and compress chain as downloadShareHeadImg. The result is the
     * raw compressed bytes, never decoded into a Bitmap.
     */
    fun downloadWeiboShareImg(imgUrl: String, title: String, des: String, link: String) {
        // title and des travel together as an android.util.Pair, with link and the bytes beside
        // them in the Triple.
        downloadImg(imgUrl.addUrlZipParams()) { filePath ->
            zipShareImg(BaseApplication.instance, filePath) { bytes ->
                weiboShareInfoObs.postValue(Triple(Pair(title, des), link, bytes))
            }
        }
    }

    /**
     * The accessors hand out the holders themselves, so observers could also post to them. Holders
     * without an accessor can only be read inside this class.
     */
    fun errorMsg(): MutableLiveData<String> = errorMsg

    fun specialInfoResult(): MutableLiveData<PassDetailEntity> = specialInfo

    fun publishAmberListResult(): MutableLiveData<List<BottomAmberListEntity>> = publishAmberList

    fun amberTopResult(): MutableLiveData<Boolean> = amberTop

    fun deleteAmberResult(): MutableLiveData<Boolean> = deleteAmberValue

    fun zanRemoveAmberValueResult(): MutableLiveData<Boolean> = zanRemoveAmberValue

    fun zanAmberValueResult(): MutableLiveData<Boolean> = zanAmberValue

    fun changeToPublicValueResult(): MutableLiveData<Boolean> = changeToPublicValue

    fun setPriceResult(): MutableLiveData<Boolean> = setPrice

    fun deleteValueResult(): MutableLiveData<Boolean> = deleteValue

    fun miniProgramInfo(): MutableLiveData<ShareImgInfo> = miniProgramInfo

    fun shareMiniProgramBitmapObs(): MutableLiveData<ShareImgInfo> = shareMiniProgramBitmapObs

    fun machineForCheckTextObs(): MutableLiveData<String> = machineForCheckTextObs

    fun cancelSaleObs(): MutableLiveData<Boolean> = cancelSale

    fun toggleToBestAlbumObs(): MutableLiveData<Boolean> = toggleToBestAlbum

    fun toggleUAObs(): MutableLiveData<Boolean> = toggleUAObs

    fun userCertificationInfo(): MutableLiveData<UserCertificationInfo> = userCertificationInfo

    fun createQrCodeObs(): MutableLiveData<ShareImgInfo> = createQrCodeObs

    fun shareHeadImg(): MutableLiveData<Triple<Share, Bitmap?, Int>> = shareHeadImg

    fun weiboShareInfoObs(): MutableLiveData<Triple<Pair<String, String>, String, ByteArray>> = weiboShareInfoObs
}
