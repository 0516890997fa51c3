package com.elrevex.minemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.minemodule.entity.MemberDetailOfSubUserEntity
import com.elrevex.oldprojectmodule.entity.SubscribeEntity
import com.elrevex.resourcelib.utils.UserUtils
import com.google.gson.Gson
import com.valmelio.logicroutermodule.LogicRouter
import org.json.JSONObject

/**
 * The creator's subscription tiers: their detail, opening a quarter or year tier at a price,
 * changing a price, closing a tier, and the subscription account's income. Failures post their
 * message to the toast. The subscription upgrade: binding Weibo, the application, and the upgrade.
 */
class UserViewModel : ViewModel() {
    private val memberDetailData = MutableLiveData<MemberDetailOfSubUserEntity>()
    private val setPriceResult = MutableLiveData<Boolean>()
    private val updatePriceResult = MutableLiveData<Boolean>()
    private val closeSubscribeResult = MutableLiveData<Boolean>()
    private val refreshResult = MutableLiveData<Boolean>()
    private val toastMessage = MutableLiveData<String>()
    private val subscribeData = MutableLiveData<SubscribeEntity?>()
    private val upgradeResult = MutableLiveData<Boolean>()
    private val applyResult = MutableLiveData<Boolean>()
    private val refreshEvent = MutableLiveData<Boolean>()

    fun getMemberDetailData(): MutableLiveData<MemberDetailOfSubUserEntity> = memberDetailData
    fun getSetPriceResult(): MutableLiveData<Boolean> = setPriceResult
    fun getUpdatePriceResult(): MutableLiveData<Boolean> = updatePriceResult
    fun getCloseSubscribeResult(): MutableLiveData<Boolean> = closeSubscribeResult
    fun getRefreshResult(): MutableLiveData<Boolean> = refreshResult
    fun getToastMessage(): MutableLiveData<String> = toastMessage
    fun getSubscribeData(): MutableLiveData<SubscribeEntity?> = subscribeData
    fun memberDetail(): MutableLiveData<MemberDetailOfSubUserEntity> = memberDetailData
    fun toastMessage(): MutableLiveData<String> = toastMessage
    fun upgradeResult(): MutableLiveData<Boolean> = upgradeResult
    fun applyResult(): MutableLiveData<Boolean> = applyResult
    fun refreshEvent(): MutableLiveData<Boolean> = refreshEvent

    fun refresh() = loadMemberDetail()

    fun upgrade() = priceCall("我的-确认升级", upgradeResult)

    fun submitApply() = priceCall("我的-申请升级", applyResult)

    fun saveWeiboToken(uid: String, accessToken: String) =
        priceCall("我的-绑定微博等级", refreshEvent, JSONObject().put("uid", uid).put("accessToken", accessToken).toString())

    fun saveSocialAccount(linkName: String, link: String) {
        LogicRouter.asynExecute("我的-用户链接添加", mapOf("linkName" to linkName, "link" to link), login()) {
            if (!it.isSuccess()) toastMessage.value = it.data.toString()
        }
    }

    private fun login() = mapOf("access_userid" to UserUtils.getLoginInfo()?.id, "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token)

    fun loadMemberDetail() {
        LogicRouter.asynExecute("我的-价格详情", login()) {
            if (it.isSuccess()) {
                Gson().fromJson(it.data?.toString() ?: "", MemberDetailOfSubUserEntity::class.java)?.let { memberDetailData.value = it }
            } else {
                toastMessage.value = it.data.toString()
            }
        }
    }

    private fun priceCall(name: String, type: String, price: String?, result: MutableLiveData<Boolean>) =
        priceCall(name, result, JSONObject().put("type", type).apply { if (price != null) put("price", price) }.toString())

    private fun priceCall(name: String, result: MutableLiveData<Boolean>, body: String = "{}") {
        LogicRouter.asynExecute(name, body, login()) {
            if (it.isSuccess()) result.value = true else toastMessage.value = it.data.toString()
        }
    }

    fun setPrice(type: String, price: String) = priceCall("我的-开启 季度&年度", type, price, setPriceResult)

    fun updatePrice(type: String, price: String) = priceCall("我的-修改价格", type, price, updatePriceResult)

    fun closeSubscribe(type: String) = priceCall("我的-关闭 季度&年度", type, null, closeSubscribeResult)

    fun loadSubscribeInfo(userId: String) {
        LogicRouter.asynExecute("订阅账户-查询订阅账户余额", mapOf("user_uuid" to userId)) {
            if (it.isSuccess()) {
                subscribeData.value = Gson().fromJson(it.data?.toString() ?: "", SubscribeEntity::class.java)
            } else {
                toastMessage.value = it.data.toString()
            }
        }
    }
}
