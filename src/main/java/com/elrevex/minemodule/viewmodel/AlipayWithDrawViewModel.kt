/*
 * Drives the Alipay withdrawal-account form through LogicRouter calls. Each call sets its own
 * LiveData or shows a toast through fail. login() supplies the user id and access token for every
 * call except the customer-service lookup. account() adds the form fields on top of that, and the
 * update call also adds the record id. Results are set with LiveData's value setter, which
 * LiveData allows only on the main thread, so these callbacks must arrive there.
 */
package com.elrevex.minemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.resourcelib.entity.UserCerInfo
import com.elrevex.resourcelib.utils.UserUtils
import com.google.gson.Gson
import com.valmelio.businessmudule.wechat.jumpToWeChatService
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.base.BaseApplication
import org.json.JSONObject

/**
 * The Alipay withdrawal account: the user's real-name details that fill the form, adding or
 * updating the account (a payment way of type 2, Alipay), and the WeChat customer service.
 * Failures show their message.
 */
class AlipayWithDrawViewModel : ViewModel() {
    private val userCerInfoData = MutableLiveData<UserCerInfo>()
    private val addWithdrawResultData = MutableLiveData<Boolean>()
    private val updateWithdrawResultData = MutableLiveData<Boolean>()

    fun getUserCerInfoData(): MutableLiveData<UserCerInfo> = userCerInfoData
    fun getAddWithdrawResultData(): MutableLiveData<Boolean> = addWithdrawResultData
    fun getUpdateWithdrawResultData(): MutableLiveData<Boolean> = updateWithdrawResultData

    /**
     * Reads the login info twice. With no login both values are null and are still sent.
     */
    private fun login() = mapOf("access_userid" to UserUtils.getLoginInfo()?.id, "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token)

    /**
     * Toasts on the application instance, so it needs no activity. A null message is passed on as
     * null.
     */
    private fun fail(message: Any?) = ToastUtils.showToast(BaseApplication.instance, message?.toString())

    fun requestUserCerInfo() {
        LogicRouter.asynExecute("我的-账户-实名信息-新", login()) {
            if (it.isSuccess()) {
                // Null data becomes an empty string, which Gson parses to null, so nothing is
                // posted.
                Gson().fromJson(it.data?.toString() ?: "", UserCerInfo::class.java)?.let { userCerInfoData.value = it }
            } else {
                fail(it.data)
            }
        }
    }

    /**
     * Builds the shared body. accountType "2" marks the way as Alipay, and null bankName or
     * bankArea become empty strings. The real name goes under the key nameCard, and
     * realNameVerified stays a Boolean in the map.
     */
    private fun account(account: String, bankName: String?, bankArea: String?, idCard: String, realName: String, verified: Boolean) =
        login() + mapOf("accountType" to "2", "account" to account, "bankName" to (bankName ?: ""), "bankArea" to (bankArea ?: ""),
            "nameCard" to realName, "idCard" to idCard, "realNameVerified" to verified)

    fun addWithdrawAccount(account: String, bankName: String?, bankArea: String?, idCard: String, realName: String, verified: Boolean) {
        LogicRouter.asynExecute("我的-账户--支付方式-新增银行卡", account(account, bankName, bankArea, idCard, realName, verified)) {
            // Only the literal text "true" counts as added. Any other data on a successful reply
            // posts false.
            if (it.isSuccess()) addWithdrawResultData.value = "true" == it.data?.toString() else fail(it.data)
        }
    }

    fun updateWithdrawAccount(id: String, account: String, bankName: String?, bankArea: String?, idCard: String, realName: String, verified: Boolean) {
        // The update sends the same body as adding, plus the id of the record to change.
        LogicRouter.asynExecute("我的-账户--支付方式-更新银行卡", account(account, bankName, bankArea, idCard, realName, verified) + ("id" to id)) {
            if (it.isSuccess()) updateWithdrawResultData.value = "true" == it.data?.toString() else fail(it.data)
        }
    }

    /** Opens WeChat customer service at the address the backend gives. */
    fun openWeChatService() {
        LogicRouter.asynExecute("我的-获取客服地址") {
            if (it.isSuccess()) {
                // Null data parses as an empty object, so optString yields "" and the jump
                // receives an empty address.
                jumpToWeChatService(BaseApplication.instance, JSONObject(it.data?.toString() ?: "{}").optString("wechaturl", ""))
            } else {
                fail(it.data)
            }
        }
    }
}
