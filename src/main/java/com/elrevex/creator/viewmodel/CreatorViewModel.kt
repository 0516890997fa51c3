/*
 * Backs the creator tab through LogicRouter. Every method except buildShareImg goes through
 * request(), which hands successes to a per-operation LiveData and puts a failure's text into
 * errorMessage. Parameters come either from login(), which adds the current user's id and token,
 * or as a JSON string body that carries neither. Many actions only set a Boolean LiveData to true,
 * and the observer decides what to reload. submitApply and rejectApply follow success with
 * checkQualification. Values are assigned with .value, which LiveData accepts only on the main
 * thread, so the router's callbacks must arrive there.
 */
package com.elrevex.creator.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.creator.entity.BottomAmberListEntity
import com.elrevex.creator.entity.MineSchemeEntity
import com.elrevex.creator.entity.MySpecial
import com.elrevex.creator.entity.PersonInfo
import com.elrevex.creator.entity.QualificationEntity
import com.elrevex.creator.entity.UserSpecialList
import com.elrevex.resourcelib.entity.ShareImgInfo
import com.elrevex.resourcelib.utils.EncryptUtils
import com.elrevex.resourcelib.utils.UserUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.logicroutermodule.LogicResult
import org.json.JSONObject

/**
 * The creator tab (CreatorNewFragment): the creator's channels, the selected channel with its
 * works and videos in review, and what the tab does to them.
 */
class CreatorViewModel : ViewModel() {
    val errorMessage = MutableLiveData<String>()
    val qualification = MutableLiveData<QualificationEntity>()
    val personInfo = MutableLiveData<PersonInfo>()
    val specialList = MutableLiveData<List<UserSpecialList>?>()
    val mySpecial = MutableLiveData<MySpecial>()
    val amberList = MutableLiveData<List<BottomAmberListEntity>>()
    val topChanged = MutableLiveData<Boolean>()
    val amberDeleted = MutableLiveData<Boolean>()
    val amberChanged = MutableLiveData<Boolean>()
    val amberRemoved = MutableLiveData<Boolean>()
    val amberUpdated = MutableLiveData<Boolean>()
    val priceChanged = MutableLiveData<Boolean>()
    val codeDialogEvent = MutableLiveData<Boolean>()
    val contentStatusChanged = MutableLiveData<Boolean>()
    val likeResult = MutableLiveData<Boolean>()
    val unlikeResult = MutableLiveData<Boolean>()
    val scheme = MutableLiveData<MineSchemeEntity>()
    val shareImgInfo = MutableLiveData<ShareImgInfo>()

    private val gson = Gson()

    /**
     * getLoginInfo is read twice. When no user is logged in, both values are sent as null. The
     * given pairs are added last, so a pair with the same key replaces the login value. Example:
     * login("specialId" to "7") gives three entries.
     */
    private fun login(vararg pairs: Pair<String, Any?>): Map<String, Any?> = mapOf(
        "access_userid" to UserUtils.getLoginInfo()?.id,
        "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token
    ) + pairs

    /** Runs the operation; a success hands its data on, a failure shows its message. */
    private fun request(name: String, params: Any, onSuccess: (LogicResult) -> Unit) {
        LogicRouter.asynExecute(name, params) {
            // A failure without data sets errorMessage to null.
            if (it.isSuccess()) onSuccess(it) else errorMessage.value = it.data?.toString()
        }
    }

    /**
     * Sets true on each success. LiveData notifies on every assignment, so repeated successes each
     * reach the observer.
     */
    private fun flag(live: MutableLiveData<Boolean>): (LogicResult) -> Unit = { live.value = true }

    fun checkQualification() = request(" 创作者-获取用户正在审核的申请", login()) {
        // An empty reply makes Gson return null, and that null is set.
        qualification.value = gson.fromJson(it.data?.toString() ?: "", QualificationEntity::class.java)
    }

    fun loadUserInfo(userId: String, token: String) =
        request("用户 - 根据ID获取对应的用户信息", mapOf("access_userid" to userId, "access_token" to token, "userId" to userId)) {
            personInfo.value = gson.fromJson(it.data?.toString() ?: "", PersonInfo::class.java)
        }

    /** A verified creator's security password; once accepted, the channel code is asked for. */
    fun verifyPassword(password: String) = updatePassword(password, "")

    fun updatePassword(password: String, name: String) {
        val body = JSONObject().apply {
            // The password is hashed by EncryptUtils.GetMD5Code over the user id followed by the
            // password. Example: id "42" and password "abc" hash "42abc"; with no login the id
            // part is empty.
            put("new_pw", EncryptUtils.GetMD5Code((UserUtils.getLoginInfo()?.id ?: "") + password))
            put("name", name)
        }.toString()
        // The body is plain JSON without login fields. Both verifyPassword and updatePassword end
        // in codeDialogEvent.
        request("账号信息-安全密码-设置新的安全密码", body, flag(codeDialogEvent))
    }

    fun submitApply(name: String, reason: String) = request(
        " 创作者-频道创建", JSONObject().put("specialName", name).put("reason", reason).toString()
    ) { checkQualification() }

    fun rejectApply(id: String, reason: String) = request(
        " 创作者-追加原因", JSONObject().put("id", id).put("reason", reason).toString()
    ) { checkQualification() }

    fun loadSpecialList() = request(" 创作者-频道列表", login("userId" to UserUtils.getLoginInfo()?.id)) {
        val type = object : TypeToken<List<UserSpecialList>>() {}.type
        // An empty reply sets null here, unlike loadSpecialDetail, which falls back to an empty
        // list.
        specialList.value = gson.fromJson(it.data?.toString() ?: "", type)
    }

    /** The channel with its videos in review; its arrival loads its works (loadSpecialDetail). */
    fun loadAmberList(specialId: String) =
        request("PASS - 获取用户的PASS详情和指定作品及审核中视频", login("specialId" to specialId)) {
            mySpecial.value = gson.fromJson(it.data?.toString() ?: "", MySpecial::class.java)
        }

    /**
     * This operation takes the key special_id, while the others use specialId.
     */
    fun loadSpecialDetail(specialId: String) = request("我的-琥珀评论列表", login("special_id" to specialId)) {
        val type = object : TypeToken<List<BottomAmberListEntity>>() {}.type
        amberList.value = gson.fromJson<List<BottomAmberListEntity>>(it.data?.toString() ?: "", type) ?: emptyList()
    }

    /**
     * Same request and LiveData as loadSpecialDetail.
     */
    fun loadDiscuss(specialId: String) = loadSpecialDetail(specialId)

    fun setAmberTop(amberId: String, isTop: String) =
        request("我的-琥珀置顶", login("amber_id" to amberId, "is_top" to isTop), flag(topChanged))

    fun deleteAmber(amberId: String, isTop: Int) =
        request("我的-删除AMBER", login("amberId" to amberId, "isTop" to isTop), flag(amberDeleted))

    /**
     * Calls the same operation as deleteAmber but without isTop, and signals amberChanged instead
     * of amberDeleted.
     */
    fun confirmAmber(amberId: String) = request("我的-删除AMBER", login("amberId" to amberId), flag(amberChanged))

    /**
     * The body is JSON with type "remove" and no login fields.
     */
    fun removeAmber(amberId: String, isTop: Int = 0) = request(
        "我的-琥珀加入/移除个人动态", JSONObject().put("amberId", amberId).put("type", "remove").toString(), flag(amberRemoved)
    )

    /**
     * Shares amberChanged with confirmAmber, so the observer cannot tell the two apart.
     */
    fun deleteAuditVideo(videoId: String) = request("我的-删除视频", login("videoId" to videoId), flag(amberChanged))

    fun likeAmber(amberId: String) = request("我的-点赞琥珀", login("amberId" to amberId), flag(likeResult))

    fun unlikeAmber(amberId: String) = request("我的-移除点赞琥珀", login("amberId" to amberId), flag(unlikeResult))

    /** The work is made public again, which ends its copyright record's lock. */
    fun cancelCc(amberId: String) = request(" 创作者-琥珀内容转为公开", login("amberId" to amberId), flag(contentStatusChanged))

    /**
     * A null specialId leaves the key out, since org.json removes a key that is put with null.
     * updatePriceAmount below uses the same operation with other fields and signals amberUpdated.
     */
    fun setSpecialPrice(specialId: String?, price: String, goodsCount: String, priceStatus: String) = request(
        "创作者-频道价格设置页-信息修改",
        JSONObject().put("specialId", specialId).put("price", price).put("goodsCount", goodsCount)
            .put("priceStatus", priceStatus).toString(),
        flag(priceChanged)
    )

    fun updateSpecialPrice(specialId: String, initPrice: String, initNum: String, maxNum: String, upNum: String) = request(
        "创作者-频道价格设置页-信息修改",
        JSONObject().put("specialId", specialId).put("initPrice", initPrice).put("initNum", initNum)
            .put("maxNum", maxNum).put("upNum", upNum).toString(),
        flag(amberUpdated)
    )

    fun getScheme(query: String, path: String) = request(
        "获取小程序分享scheme", JSONObject().put("query", query).put("path", path).put("env_version", "release").toString()
    ) {
        scheme.value = gson.fromJson(it.data?.toString() ?: "", MineSchemeEntity::class.java)
    }

    fun buildShareImg(info: ShareImgInfo?) {
        // A null info is ignored and nothing is set.
        info?.let { shareImgInfo.value = it }
    }
}
