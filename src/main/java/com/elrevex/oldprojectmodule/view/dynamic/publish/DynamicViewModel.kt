/*
 * Gathers the asynchronous requests behind a set of screens and hands their results back through
 * LiveData. Each request method calls LogicRouter.asynExecute with a named route, an optional body
 * (a JSON string or a map) and a parameter map, and its callback posts the outcome into a
 * MutableLiveData kept for that result. Screens call a request method and then observe the holder
 * returned by the matching accessor at the bottom of the class; no request returns its result
 * directly. Most requests read the access token and user id from getUserLoginInfo at call time, so
 * calling them with no login info sends null credentials. Failures go to the shared errorMsg as
 * the raw text of the result data, except in uploadFile, which uses uploadErrorMsg.
 */
package com.elrevex.oldprojectmodule.view.dynamic.publish

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.DataBean
import com.elrevex.oldprojectmodule.entity.DynamicWbEntity
import com.elrevex.oldprojectmodule.entity.HomeInfoEntity
import com.elrevex.oldprojectmodule.entity.HomePageSbInfoEntity
import com.elrevex.oldprojectmodule.entity.ItemCreatorAction
import com.elrevex.oldprojectmodule.entity.OnSalePass
import com.elrevex.oldprojectmodule.entity.PersonInfo
import com.elrevex.oldprojectmodule.entity.RedDotEntity
import com.elrevex.oldprojectmodule.entity.RetweetEntity
import com.elrevex.oldprojectmodule.entity.UserAccountEntity
import com.elrevex.oldprojectmodule.entity.UserActivityListEntity
import com.elrevex.oldprojectmodule.entity.UserCerInfo
import com.tencent.mm.opensdk.utils.Log
import com.valmelio.businessmudule.entity.BaseUserInfo
import com.valmelio.businessmudule.entity.QueryUserInfoEntity
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.wechat.jumpToWeChatService
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.base.BaseApplication
import org.json.JSONObject

/**
 * Holds no state besides the LiveData fields, so a result stays in its holder until the next
 * request of the same kind overwrites it, and late observers receive the last value.
 */
class DynamicViewModel : ViewModel() {

    /**
     * Shared by almost every request, so an observer here cannot tell which call failed; when the
     * result data is null, the posted text is the string "null".
     */
    private val errorMsg = MutableLiveData<String>()
    private val identityValue = MutableLiveData<Boolean>()
    private val userCerInfoObs = MutableLiveData<UserCerInfo>()

    private val homePageCerInfoObs = MutableLiveData<HomePageSbInfoEntity>()
    private val userActivityListEntityObs = MutableLiveData<DataBean<ItemCreatorAction>>()
    /**
     * Filled by both dynamicAdd and transmitPersonalDynamic, so one observer sees the outcome of
     * either a new post or a forwarded one.
     */
    private val dynamicAddObs = MutableLiveData<DynamicWbEntity>()
    private val openFirstMemberObs = MutableLiveData<Boolean>()
    private val dynamicAppealObs = MutableLiveData<Boolean>()
    private val dynamicDeleteObs = MutableLiveData<Boolean>()
    private val bestAlbumListObs = MutableLiveData<List<UserActivityListEntity>>()
    private val uploadObs = MutableLiveData<List<String>>()
    /**
     * Written only by fileUpload, as the fraction uploaded so far, via a main-thread Handler
     * rather than postValue.
     */
    private val progressForImgObs = MutableLiveData<Float>()
    /**
     * Written only by uploadFile when the router reports code 5; errorMsg never carries
     * chunked-upload failures.
     */
    private val uploadErrorMsg = MutableLiveData<String>()
    /**
     * Written only by uploadFile, as (progress, result URLs or null, finished flag); a finished
     * upload is posted as (1F, Pair(outUrl, videoPic), true) and progress as (value, null, false).
     */
    private val progressCallBackObs = MutableLiveData<Triple<Float, Pair<String, String>?, Boolean>>()
    private val syncWbObs = MutableLiveData<DynamicWbEntity>()
    private val queryUserInfoEntityObs = MutableLiveData<QueryUserInfoEntity>()
    private val userInfoObs = MutableLiveData<BaseUserInfo>()
    private val linkAddObs = MutableLiveData<Boolean>()
    private val saveWbObs = MutableLiveData<Boolean>()
    private val retweetEntityObs = MutableLiveData<RetweetEntity>()
    private val specialQuLiObs = MutableLiveData<Boolean>()
    /**
     * Filled by getDynamicDetail, and null when the response body parses to nothing.
     */
    private val dynamicInfoObs = MutableLiveData<ItemCreatorAction>()
    private val homeInfoEntityObs = MutableLiveData<HomeInfoEntity>()
    private val userActivityTopListEntityObs = MutableLiveData<List<ItemCreatorAction>>()
    private val dynamicTopObs = MutableLiveData<Boolean>()
    private val createQrCodeObs = MutableLiveData<Bitmap>()
    private val userSpecialListObs = MutableLiveData<List<OnSalePass>>()
    private val applyBrokerObs = MutableLiveData<Boolean>()
    private val userAccountObs = MutableLiveData<UserAccountEntity>()
    private val serviceInfoObs = MutableLiveData<Pair<String, String>>()
    private val redDotEntityObs = MutableLiveData<RedDotEntity>()
    private val musicUnReadObs = MutableLiveData<String>()
    private val bindWeChatObs = MutableLiveData<PersonInfo>()

    /**
     * The identity number and name travel in the parameter map next to the token and user id,
     * while the body argument is passed as a fixed value.
     */
    fun goToUserCer(idCard: String, name: String) {
        val access_token = getUserLoginInfo()?.tokens?.access_token
        val access_userid = getUserLoginInfo()?.id
        LogicRouter.asynExecute(
            "我的-认证",
            "", mapOf(
                "access_token" to access_token,
                "access_userid" to access_userid,
                "idCard" to idCard,
                "nameCard" to name
            )
        ) {
            // Success is reported as true without reading the returned data.
            if (it.isSuccess()) {
                identityValue.postValue(true)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * Unlike most requests here, the credentials are supplied by the caller instead of being read
     * from getUserLoginInfo.
     */
    fun bindWechat(
        userID: String,
        token: String,
        phoneNumber: String,
        unionId: String,
        openId: String
    ) {
        LogicRouter.asynExecute(
            "我的-个人信息修改-绑定微信", hashMapOf(
                "access_userid" to userID,
                "access_token" to token,
                "phonenumber" to phoneNumber,
                "unionid" to unionId,
                "openid" to openId
            )
        ) {
            // A null result data becomes an empty string, which Gson parses to null, so observers
            // of bindWeChatObs can receive null; parse exceptions are not caught in this method.
            if (it.isSuccess()) {
                bindWeChatObs.postValue(
                    Gson().fromJson(
                        it.data?.toString() ?: "",
                        PersonInfo::class.java
                    )
                )
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * Reads the verification info of the logged-in user and parses it into UserCerInfo.
     */
    fun getUserCerInfo() {
        val userID = getUserLoginInfo()?.id
        val token = getUserLoginInfo()?.tokens?.access_token
        LogicRouter.asynExecute(
            "我的-账户-实名信息-新",
            mapOf(
                "access_userid" to userID,
                "access_token" to token
            )
        ) {
            if (it.isSuccess()) {
                // Parsing sits in a try block so that malformed data ends up in errorMsg as its
                // raw text instead of escaping the callback.
                try {
                    val userCerInfo = Gson().fromJson(it.data.toString(), UserCerInfo::class.java)
                    userCerInfoObs.postValue(userCerInfo)
                } catch (e: Exception) {
                    e.printStackTrace()
                    errorMsg.postValue(it.data.toString())
                }
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * Same flow as getUserCerInfo, but the result is parsed into HomePageSbInfoEntity and posted
     * to homePageCerInfoObs.
     */
    fun getHomePageDetail() {
        val userID = getUserLoginInfo()?.id
        val token = getUserLoginInfo()?.tokens?.access_token
        LogicRouter.asynExecute(
            "我的-首页订阅信息", mapOf(
                "access_userid" to userID,
                "access_token" to token
            )
        ) {
            if (it.isSuccess()) {
                try {
                    val homePageSbInfo =
                        Gson().fromJson(it.data.toString(), HomePageSbInfoEntity::class.java)
                    homePageCerInfoObs.postValue(homePageSbInfo)
                } catch (e: Exception) {
                    e.printStackTrace()
                    errorMsg.postValue(it.data.toString())
                }
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * Reports whether the server answered with a boolean true.
     */
    fun getSpecialQuanLi() {
        val userID = getUserLoginInfo()?.id
        val token = getUserLoginInfo()?.tokens?.access_token
        LogicRouter.asynExecute(
            "我的-获取发起项目的资格", mapOf(
                "access_userid" to userID,
                "access_token" to token
            )
        ) {
            if (it.isSuccess()) {
                // parseBoolean is true only for the text "true" in any letter case; "1", "yes" or
                // "null" from null data all yield false.
                specialQuLiObs.postValue(java.lang.Boolean.parseBoolean(it.data.toString()))
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }

    }

    /**
     * The TypeToken of a non-generic type equals HomeInfoEntity::class.java, so Gson parses the
     * data directly into that class.
     */
    fun getHomeInfo() {
        val userID = getUserLoginInfo()?.id
        val token = getUserLoginInfo()?.tokens?.access_token
        LogicRouter.asynExecute(
            "我的-首页统计信息", mapOf(
                "access_userid" to userID,
                "access_token" to token
            )
        ) {
            if (it.isSuccess()) {
                val entityType = object : TypeToken<HomeInfoEntity>() {}.type
                val entity: HomeInfoEntity? = Gson().fromJson(it.data.toString(), entityType)
                homeInfoEntityObs.postValue(entity)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * Pages are requested through a JSON body, while credentials go in the parameter map.
     */
    fun getUserActivityList(pageNum: Int = 1, pageSize: Int = 20, contentStatus: Int = 0) {
        val params = JSONObject()
        params.put("pageNum", pageNum)
        params.put("pageSize", pageSize)
        // contentStatus is sent as a string while the page fields stay numbers, so the defaults
        // give pageNum 1, pageSize 20 and contentStatus "0".
        params.put("contentStatus", contentStatus.toString())
        val token = getUserLoginInfo()?.tokens?.access_token
        val id = getUserLoginInfo()?.id
        LogicRouter.asynExecute(
            "我的-我的动态列表", params.toString(), mapOf(
                "access_token" to token,
                "access_userid" to id
            )
        ) {
            if (it.isSuccess()) {
                // The TypeToken keeps the generic argument, so Gson builds ItemCreatorAction items
                // inside DataBean instead of untyped maps.
                val entityType = object : TypeToken<DataBean<ItemCreatorAction>>() {}.type
                val entity: DataBean<ItemCreatorAction>? = Gson().fromJson(
                    it.data.toString(), entityType
                )
                userActivityListEntityObs.postValue(entity)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * Unlike getUserActivityList, contentStatus goes in the parameter map as a string and there is
     * no paging; the result is a plain list.
     */
    fun getUserActivityTopList(contentStatus: String = "0") {
        val token = getUserLoginInfo()?.tokens?.access_token
        val id = getUserLoginInfo()?.id
        LogicRouter.asynExecute(
            "我的-我的动态置顶列表", mapOf(
                "access_token" to token,
                "access_userid" to id,
                "contentStatus" to contentStatus
            )
        ) {
            if (it.isSuccess()) {
                val entityType = object : TypeToken<List<ItemCreatorAction>>() {}.type
                val entity: List<ItemCreatorAction>? = Gson().fromJson(it.data.toString(), entityType)
                userActivityTopListEntityObs.postValue(entity)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * All arguments are optional; they are copied into DynamicAddEntity and sent as its Gson JSON
     * as the request body.
     */
    fun dynamicAdd(
        text: String? = null,
        picList: List<String>? = null,
        videoUrl: String? = null,
        videoCoverUrl: String? = null,
        contentStatus: Int? = 0,
        syncWeibo: Boolean? = null,
        weiboAccessToken: String? = null,
        expiresIn: String? = "",
        uid: String? = null,
        retweetId: String? = null
    ) {
        val entity = DynamicAddEntity(
            text = text,
            picList = picList,
            videoUrl = videoUrl,
            videoCoverUrl = videoCoverUrl,
            contentStatus = contentStatus,
            weiboAccessToken = weiboAccessToken,
            expiresIn = expiresIn,
            uid = uid,
            syncWeibo = syncWeibo,
            retweetId = retweetId
        )
        // With Gson's default settings, fields left null are omitted from the JSON, so only the
        // arguments that were provided, plus the non-null defaults of contentStatus and expiresIn,
        // reach the server.
        val params = Gson().toJson(entity)
        val token = getUserLoginInfo()?.tokens?.access_token
        val id = getUserLoginInfo()?.id
        LogicRouter.asynExecute(
            "我的-我的动态添加",
            params,
            mapOf(
                "access_token" to token,
                "access_userid" to id
            )
        ) {
            // The created post comes back as DynamicWbEntity on dynamicAddObs; parse errors are
            // not caught here, unlike in transmitPersonalDynamic.
            if (it.isSuccess()) {
                val entityType = object : TypeToken<DynamicWbEntity>() {}.type
                val dynamicWbEntity: DynamicWbEntity? = Gson().fromJson(
                    it.data.toString(), entityType
                )
                dynamicAddObs.postValue(dynamicWbEntity)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * JSONObject.put with a null value removes the key, so a null actId or reason is left out of
     * the body rather than sent as null.
     */
    fun dynamicAppeal(actId: String? = null, reason: String? = null) {
        val params = JSONObject()
        params.put("actId", actId)
        params.put("reason", reason)
        val token = getUserLoginInfo()?.tokens?.access_token
        val id = getUserLoginInfo()?.id
        LogicRouter.asynExecute("我的-我的动态用户申诉", params.toString(), mapOf(
            "access_token" to token,
            "access_userid" to id
        )) {
            if (it.isSuccess()) {
                // Same boolean reading as getSpecialQuanLi: only the text "true" counts as
                // success.
                dynamicAppealObs.postValue(java.lang.Boolean.parseBoolean(it.data.toString()))
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * actId is sent in the parameter map; a null actId is put in the map as null.
     */
    fun dynamicDelete(actId: String? = null) {
        val token = getUserLoginInfo()?.tokens?.access_token
        val id = getUserLoginInfo()?.id
        LogicRouter.asynExecute("我的-我的动态删除", mapOf(
            "access_token" to token,
            "access_userid" to id,
            "actId" to actId
        )) {
            if (it.isSuccess()) {
                dynamicDeleteObs.postValue(java.lang.Boolean.parseBoolean(it.data.toString()))
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * id and userId both come from the login info, so this always requests the logged-in user's
     * own featured list.
     */
    fun bestAlbum() {
        val id = getUserLoginInfo()?.id
        val userId = getUserLoginInfo()?.id
        val token = getUserLoginInfo()?.tokens?.access_token
        LogicRouter.asynExecute(
            "我的-我的动态精选集", mapOf(
                "access_userid" to id,
                "userId" to userId,
                "access_token" to token
            )
        ) {
            if (it.isSuccess()) {
                // Null data becomes an empty string, which Gson parses to null, so
                // bestAlbumListObs can receive null instead of an empty list.
                val entityType = object : TypeToken<List<UserActivityListEntity>>() {}.type
                val listEntity: List<UserActivityListEntity>? = Gson().fromJson(
                    it.data?.toString() ?: "", entityType
                )
                bestAlbumListObs.postValue(listEntity)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 多文件上传
     * @param fileList 本地文件路径列表
     */
    fun fileUpload(fileList: List<String>) {
        // Only the list of local paths is passed; no login credentials are added here.
        LogicRouter.asynExecute(
            "上传-多文件上传", mapOf(
                "fileList" to fileList
            )
        ) {
            // The callback takes one of three outcomes: success with a list of strings, an update
            // carrying progress, or failure.
            if (it.isSuccess()) {
                Log.e("okhttp","上传结果："+it.data)
                // A response that does not parse as a string list posts a fixed upload-failed
                // message to errorMsg instead of a list.
                try {
                    val entityType = object : TypeToken<List<String>>() {}.type
                    val luShuEntity: List<String>? = Gson().fromJson(
                        it.data?.toString() ?: "", entityType
                    )
                    uploadObs.postValue(luShuEntity)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    errorMsg.postValue("图片上传失败！")
                }
            } else if (it.isUpdate()){
                val pair = try {
                    // Only the Triple type is checked at runtime; the Long element types are
                    // checked when pair.first and pair.second are read.
                    it.data as Triple<Long, Long, Boolean>
                }catch (e:Exception){
                    errorMsg.postValue("图片上传失败！")
                    // Ends this callback run after reporting, so no progress is computed from data
                    // of the wrong type.
                    return@asynExecute
                }
                // For example 512 of 2048 gives 0.25; a total of 0 gives NaN when nothing was
                // sent, or Infinity otherwise.
                val progress = pair.first * 1F / pair.second
                // setValue on the main thread delivers every progress step, whereas postValue
                // keeps only the latest of values posted before the main thread runs, so some
                // steps would be skipped.
                Handler(Looper.getMainLooper()).post {
                    progressForImgObs.value = progress
                }

            }else{
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * The outcome is read from the result code instead of isSuccess, because this route reports
     * progress, completion and failure through one callback.
     */
    fun uploadFile(filePath:String){
        LogicRouter.asynExecute(
            "文件上传-分片上传",
            mapOf(
                "fileName" to filePath,
                "needCallBackAllData" to "true"
            )
        ){
            // Codes other than 4, 5 and 6 are ignored, so no holder changes for them.
            when(it.code){
                // 上传完成
                4 -> {
                    // The data must be a JSON object; optString returns the given default for
                    // missing keys, so a reply without videoPic still completes with an empty
                    // cover.
                    val json = JSONObject(it.data.toString())
                    val outUrl = json.optString("outUrl", "")
                    val videoPic = json.optString("videoPic", "")
                    progressCallBackObs.postValue(Triple(1F, Pair(outUrl, videoPic), true))
                }
                // 上传失败
                5 -> {
                    uploadErrorMsg.postValue(it.data?.toString() ?: "")
                }
                // 上传进度
                6 -> {
                    // The progress data must be a Float; because postValue is used, updates posted
                    // in quick succession may reach observers as only the latest one.
                    progressCallBackObs.postValue(Triple(it.data as Float, null, false))
                }
            }
        }
    }

    /**
     * A null price is dropped from the body by JSONObject.put, so the request then carries no
     * price key.
     */
    fun openFirstMember(price: String? = null) {
        val params = JSONObject()
        params.put("price", price)
        val token = getUserLoginInfo()?.tokens?.access_token
        val id = getUserLoginInfo()?.id
        LogicRouter.asynExecute(
            "我的-首次开通试运营", params.toString(), mapOf(
                "access_token" to token,
                "access_userid" to id
            )
        ) {
            if (it.isSuccess()) {
                openFirstMemberObs.postValue(java.lang.Boolean.parseBoolean(it.data.toString()))
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * The Weibo credentials go in the body under weiboAccessToken, uid and expiresIn, while the
     * app credentials go in the parameter map.
     */
    fun getSyncWb(accessToken: String = "", uid: String = "", expiresIn: String = "") {
        val params = JSONObject()
        params.put("weiboAccessToken", accessToken)
        params.put("uid", uid)
        params.put("expiresIn", expiresIn)
        val id = getUserLoginInfo()?.id
        val token = getUserLoginInfo()?.tokens?.access_token
        LogicRouter.asynExecute("我的-同步微博动态", params.toString(), mapOf(
            "access_userid" to id,
            "access_token" to token
        )) {
            if (it.isSuccess()) {
                val entityType = object : TypeToken<DynamicWbEntity>() {}.type
                val dynamicWbEntity: DynamicWbEntity? = Gson().fromJson(
                    it.data.toString(), entityType
                )
                syncWbObs.postValue(dynamicWbEntity)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * Both access_userid and userId come from the login info, so this fetches the logged-in user's
     * own record; the result goes to userInfoObs as BaseUserInfo.
     */
    fun queryUserInfoByID() {
        val id = getUserLoginInfo()?.id
        val token = getUserLoginInfo()?.tokens?.access_token
        val userId = getUserLoginInfo()?.id
        LogicRouter.asynExecute("用户 - 用户信息绑定", mapOf(
            "access_userid" to id,
            "access_token" to token,
            "userId" to userId
        )) {
            if (it.isSuccess()) {
                userInfoObs.postValue(
                    Gson().fromJson(
                        it.data.toString(),
                        BaseUserInfo::class.java
                    )
                )
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * The body here is a Kotlin map instead of a JSON string, and success posts true without
     * reading the returned data.
     */
    fun userLinkCreate(linkName: String, link: String) {
        val params = mapOf(
            "linkName" to linkName,
            "link" to link
        )
        val token = getUserLoginInfo()?.tokens?.access_token
        val id = getUserLoginInfo()?.id
        LogicRouter.asynExecute("我的-用户链接添加", params, mapOf(
            "access_token" to token,
            "access_userid" to id
        )) {
            if (it.isSuccess()) {
                linkAddObs.postValue(true)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * Sends the Weibo uid and token in the body; the server's answer is read as a boolean as in
     * getSpecialQuanLi.
     */
    fun saveWB(uid: String, accessToken: String) {
        val params = JSONObject()
        params.put("uid", uid)
        params.put("accessToken", accessToken)
        val token = getUserLoginInfo()?.tokens?.access_token
        val id = getUserLoginInfo()?.id
        LogicRouter.asynExecute("我的-绑定微博等级", params.toString(), mapOf(
            "access_token" to token,
            "access_userid" to id
        )) {
            if (it.isSuccess()) {
                saveWbObs.postValue(java.lang.Boolean.parseBoolean(it.data.toString()))
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * Sends retweetId next to the login credentials and posts the parsed RetweetEntity, without
     * catching parse errors.
     */
    fun retweet(retweetId:String){
        val token = getUserLoginInfo()?.tokens?.access_token
        val id = getUserLoginInfo()?.id
        LogicRouter.asynExecute("我的-获取转发的项目动态信息", mapOf(
            "retweetId" to retweetId,
            "access_token" to token,
            "access_userid" to id
        )){
            if (it.isSuccess()) {
                retweetEntityObs.postValue(
                    Gson().fromJson(it.data.toString(),
                    RetweetEntity::class.java)
                )
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * No login credentials are attached to this call, unlike dynamicAdd, and the post id is sent
     * under the key uaId.
     */
    fun transmitPersonalDynamic(
        dynamicID:String,
        text:String,
        weiboAccessToken: String? = null,
        expiresIn: String? = null,
        syncWeibo:Boolean = false,
        uid:String? = null
    ){
        val params = JSONObject()
        params.put("uaId", dynamicID)
        params.put("text",text)
        // Null Weibo values are dropped from the body by JSONObject.put, while syncWeibo is always
        // written because it is a non-null Boolean.
        params.put("weiboAccessToken",weiboAccessToken)
        params.put("expiresIn",expiresIn)
        params.put("syncWeibo",syncWeibo)
        params.put("uid",uid)
        LogicRouter.asynExecute(
            "我的-动态-转发个人动态",
            params.toString()
        ) {
            if (it.isSuccess()) {
                try {
                    val entityType = object : TypeToken<DynamicWbEntity>() {}.type
                    val dynamicWbEntity: DynamicWbEntity? = Gson().fromJson(
                        it.data.toString(), entityType
                    )
                    // Shares dynamicAddObs with dynamicAdd, so the same observer handles forwarded
                    // and newly added posts.
                    dynamicAddObs.postValue(dynamicWbEntity)
                }catch (e:Exception){
                    // A parse failure still posts an empty DynamicWbEntity, so observers receive
                    // an object in that case rather than an error.
                    dynamicAddObs.postValue(DynamicWbEntity())
                }
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * Sends only the post id, without login credentials.
     */
    fun getDynamicDetail(dynamicID: String) {
        LogicRouter.asynExecute(
            "创作者-动态-动态详情",
            mapOf("actId" to dynamicID)
        ) {
            if (it.isSuccess()) {
                try {
                    // Null data becomes an empty string, which Gson parses to null, so
                    // dynamicInfoObs can receive null; malformed data posts a fixed message to
                    // errorMsg instead.
                    val entityType = object : TypeToken<ItemCreatorAction?>() {}.type
                    val entity: ItemCreatorAction? = Gson().fromJson(
                        it.data?.toString() ?: "", entityType
                    )
                    dynamicInfoObs.postValue(entity)
                }catch (e:Exception){
                    e.printStackTrace()
                    errorMsg.postValue("数据异常！")
                }
            }else{
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * The type value is passed to the router unchanged, and success posts true without reading the
     * returned data.
     */
    fun getDynamicTop(dynamicID: String,type: String) {
        LogicRouter.asynExecute(
            "我的-动态置顶",
            mapOf(
                "actId" to dynamicID,
                "type" to type
            )
        ) {
            if (it.isSuccess()) {
                dynamicTopObs.postValue(true)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * The router is expected to return a ready Bitmap for the given content instead of JSON.
     */
    fun createQRCode(address:String){
        LogicRouter.asynExecute(
            "二维码-创建一张好看的二维码呢",
            mapOf("content" to address)
        ){
            if (it.isSuccess()){
                try{
                    // A result of another type fails the cast, and its text is posted to errorMsg.
                    createQrCodeObs.postValue(it.data as Bitmap)
                }catch (e:Exception){
                    e.printStackTrace()
                    errorMsg.postValue(it.data.toString())
                }
            }else{
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * Calls the route with no body or parameters, so any user context must come from the router
     * side.
     */
    fun getUserSpecialList() {
        LogicRouter.asynExecute("app-获取用户已发布的pass") {
            if (it.isSuccess()) {
                // Null data parses to null, so userSpecialListObs can receive null instead of an
                // empty list.
                val entityType = object : TypeToken<List<OnSalePass>>() {}.type
                val listEntity: List<OnSalePass>? = Gson().fromJson(
                    it.data?.toString() ?: "", entityType
                )
                userSpecialListObs.postValue(listEntity)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * Same request shape as goToUserCer, with only credentials in the map; the answer is read as a
     * boolean.
     */
    fun brokerApply(){
        val token = getUserLoginInfo()?.tokens?.access_token
        val id = getUserLoginInfo()?.id
        LogicRouter.asynExecute("我的-申请经纪人", "", mapOf(
            "access_token" to token,
            "access_userid" to id
        )) {
            if (it.isSuccess()) {
                applyBrokerObs.postValue(java.lang.Boolean.parseBoolean(it.data.toString()))
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * Null data becomes an empty string, which Gson turns into a null UserAccountEntity on
     * userAccountObs.
     */
    fun getUserAccount(){
        val token = getUserLoginInfo()?.tokens?.access_token
        val id = getUserLoginInfo()?.id
        LogicRouter.asynExecute("我的 - 订阅+作品数+pass卡+金币", mapOf(
            "access_token" to token,
            "access_userid" to id
        )) {
            if (it.isSuccess()) {
                userAccountObs.postValue(
                    Gson().fromJson(
                        it.data?.toString() ?: "",
                    UserAccountEntity::class.java)
                )
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * With background true, the WeChat service address is opened right away and nothing is posted;
     * otherwise the phone number and address are posted for the screen to show.
     */
    fun getServiceInfo(background: Boolean = false) {
        LogicRouter.asynExecute("我的-获取客服地址") {
            if (it.isSuccess()) {
                // Null data ends the callback without posting anything, including no error.
                val json = JSONObject(it.data?.toString() ?: return@asynExecute)
                if (background) {
                    // Uses the application instance as the context, so this path needs no screen
                    // to be present.
                    jumpToWeChatService(
                        BaseApplication.getInstance(),
                        json.optString("wechaturl", "")
                    )
                } else {
                    // Missing keys become empty strings, so the pair is (phonenumber, wechaturl),
                    // each possibly empty.
                    serviceInfoObs.postValue(
                        Pair(
                            json.optString("phonenumber", ""),
                            json.optString("wechaturl", "")
                        )
                    )
                }
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * Parses the reply into RedDotEntity without catching parse errors.
     */
    fun getRedDotList(){
        val id = getUserLoginInfo()?.id
        val token = getUserLoginInfo()?.tokens?.access_token
        LogicRouter.asynExecute("我的-小红点DELETE", mapOf(
            "access_userid" to id,
            "access_token" to token
        )) {
            if (it.isSuccess()) {
                val entity = Gson().fromJson(it.data.toString(), RedDotEntity::class.java)
                redDotEntityObs.postValue(entity)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * Posts the reply text as-is, so null data arrives as the string "null" rather than a number.
     */
    fun getMusicUnRead(){
        val id = getUserLoginInfo()?.id
        val token = getUserLoginInfo()?.tokens?.access_token
        LogicRouter.asynExecute("我的-音乐人未读数", mapOf(
            "access_userid" to id,
            "access_token" to token
        )) {
            if (it.isSuccess()) {
                musicUnReadObs.postValue(it.data.toString())
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * The accessors hand out the same mutable holders the requests write to, so screens can also
     * set or clear values on them, for example to keep a stale result from being delivered again.
     */
    fun errorMsg(): MutableLiveData<String> = errorMsg

    fun identityValue(): MutableLiveData<Boolean> = identityValue

    fun userCerInfoObs(): MutableLiveData<UserCerInfo> = userCerInfoObs

    fun userActivityListEntityObs(): MutableLiveData<DataBean<ItemCreatorAction>> = userActivityListEntityObs

    /**
     * Also fed by transmitPersonalDynamic, not only by dynamicAdd.
     */
    fun dynamicAddObs(): MutableLiveData<DynamicWbEntity> = dynamicAddObs

    fun dynamicAppealObs(): MutableLiveData<Boolean> = dynamicAppealObs

    fun dynamicDeleteObs(): MutableLiveData<Boolean> = dynamicDeleteObs

    fun openFirstMemberObs(): MutableLiveData<Boolean> = openFirstMemberObs

    fun bestAlbumListObs(): MutableLiveData<List<UserActivityListEntity>> = bestAlbumListObs

    fun uploadObs(): MutableLiveData<List<String>> = uploadObs

    /**
     * Progress of fileUpload, given as a 0 to 1 fraction on the main thread.
     */
    fun progressForImgObs(): MutableLiveData<Float> = progressForImgObs

    fun uploadErrorMsg(): MutableLiveData<String> = uploadErrorMsg

    /**
     * Progress and final URLs of uploadFile, in the Triple layout described at the field.
     */
    fun progressCallBackObs(): MutableLiveData<Triple<Float, Pair<String, String>?, Boolean>> = progressCallBackObs

    fun homePageCerInfoObs(): MutableLiveData<HomePageSbInfoEntity> = homePageCerInfoObs

    fun syncWbObs(): MutableLiveData<DynamicWbEntity> = syncWbObs

    fun queryUserInfoEntityObs(): MutableLiveData<QueryUserInfoEntity> = queryUserInfoEntityObs

    fun linkAddObs(): MutableLiveData<Boolean> = linkAddObs

    fun saveWbObs(): MutableLiveData<Boolean> = saveWbObs

    fun retweetEntityObs(): MutableLiveData<RetweetEntity> = retweetEntityObs

    fun specialQuLiObs(): MutableLiveData<Boolean> = specialQuLiObs

    fun dynamicInfoObs(): MutableLiveData<ItemCreatorAction> = dynamicInfoObs

    fun homeInfoEntityObs(): MutableLiveData<HomeInfoEntity> = homeInfoEntityObs

    fun userActivityTopListEntityObs(): MutableLiveData<List<ItemCreatorAction>> = userActivityTopListEntityObs

    fun dynamicTopObs(): MutableLiveData<Boolean> = dynamicTopObs

    fun createQrCodeObs(): MutableLiveData<Bitmap> = createQrCodeObs

    fun userSpecialListObs(): MutableLiveData<List<OnSalePass>> = userSpecialListObs

    fun applyBrokerObs(): MutableLiveData<Boolean> = applyBrokerObs

    fun userAccountObs(): MutableLiveData<UserAccountEntity> = userAccountObs

    fun serviceInfoObs(): MutableLiveData<Pair<String, String>> = serviceInfoObs

    fun redDotEntityObs(): MutableLiveData<RedDotEntity> = redDotEntityObs

    fun musicUnReadObs(): MutableLiveData<String> = musicUnReadObs

    /**
     * The holder that queryUserInfoByID fills.
     */
    fun userInfoObs(): MutableLiveData<BaseUserInfo> = userInfoObs

    fun bindWeChatObs(): MutableLiveData<PersonInfo> = bindWeChatObs

}
