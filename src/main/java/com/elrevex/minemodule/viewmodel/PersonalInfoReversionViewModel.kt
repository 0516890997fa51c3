/*
 * Keeps the user id and token given to loadData and reuses them in refresh and realNameAuth, so
 * loadData must run first; before that, refresh returns without sending a request. refresh sends
 * two requests at once, one for the bindings and one for the certification. Their callbacks may
 * arrive in either order and post to separate LiveData, while both failures share errorMsgObs.
 * bindWechat takes its own credentials instead of the stored ones. The class is open, so
 * subclasses can extend it.
 */
package com.elrevex.minemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.minemodule.entity.PersonInfo
import com.elrevex.minemodule.entity.PersonalBindInfoEntity
import com.elrevex.resourcelib.entity.UserCerInfo
import com.google.gson.Gson
import com.valmelio.logicroutermodule.LogicRouter

/**
 * The profile page's data: what the account has bound (ID, phone, bank card, WeChat …) and the
 * real-name certification; binding WeChat and submitting a real name. Failures post their message
 * to errorMsgObs.
 */
open class PersonalInfoReversionViewModel : ViewModel() {
    private val errorMsgObs = MutableLiveData<String>()
    private val personalBindInfoObs = MutableLiveData<PersonalBindInfoEntity>()
    private val wechatBindObs = MutableLiveData<PersonInfo>()
    private val userCerInfoObs = MutableLiveData<UserCerInfo>()
    private val realNameSuccessObs = MutableLiveData<Boolean>()
    /**
     * Set only by loadData; refresh and realNameAuth read these two fields.
     */
    private var userId = ""
    private var accessToken = ""

    fun errorMsgObs(): MutableLiveData<String> = errorMsgObs
    fun personalBindInfoObs(): MutableLiveData<PersonalBindInfoEntity> = personalBindInfoObs
    fun wechatBindObs(): MutableLiveData<PersonInfo> = wechatBindObs
    fun userCerInfoObs(): MutableLiveData<UserCerInfo> = userCerInfoObs
    fun realNameSuccessObs(): MutableLiveData<Boolean> = realNameSuccessObs

    /** Reads the bound accounts and the certification of this user; refresh() repeats it. */
    fun loadData(userId: String, accessToken: String) {
        this.userId = userId
        this.accessToken = accessToken
        refresh()
    }

    fun refresh() {
        // No request is sent until loadData has stored a user id.
        if (userId.isEmpty()) return
        val params = mapOf("access_userid" to userId, "access_token" to accessToken)
        LogicRouter.asynExecute("我的-个人信息-获取个人信息相关绑定信息", params) {
            if (it.isSuccess()) {
                // A null parse result leaves the previous binding info in place.
                Gson().fromJson(it.data?.toString() ?: "", PersonalBindInfoEntity::class.java)?.let { personalBindInfoObs.value = it }
            } else {
                errorMsgObs.value = it.data.toString()
            }
        }
        LogicRouter.asynExecute("我的-账户-实名信息-新", params) {
            if (it.isSuccess()) {
                Gson().fromJson(it.data?.toString() ?: "", UserCerInfo::class.java)?.let { userCerInfoObs.value = it }
            } else {
                errorMsgObs.value = it.data.toString()
            }
        }
    }

    fun bindWechat(userId: String, accessToken: String, phone: String, unionId: String, openId: String) {
        LogicRouter.asynExecute("我的-个人信息修改-绑定微信", mapOf("access_userid" to userId, "access_token" to accessToken,
            "phonenumber" to phone, "unionid" to unionId, "openid" to openId)) {
            if (it.isSuccess()) {
                Gson().fromJson(it.data?.toString() ?: "", PersonInfo::class.java)?.let { wechatBindObs.value = it }
            } else {
                errorMsgObs.value = it.data.toString()
            }
        }
    }

    /**
     * Sends an empty body with the stored credentials, so it relies on loadData having run first.
     */
    fun realNameAuth(idCard: String, name: String) {
        LogicRouter.asynExecute("我的-认证", "", mapOf("access_token" to accessToken, "access_userid" to userId,
            "idCard" to idCard, "nameCard" to name)) {
            // Set on every outcome. On failure, false is posted before errorMsgObs gets the text,
            // so an observer of this value sees the failure first.
            realNameSuccessObs.value = it.isSuccess()
            if (!it.isSuccess()) errorMsgObs.value = it.data.toString()
        }
    }
}
