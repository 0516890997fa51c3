package com.elrevex.minemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.minemodule.entity.AccountInfoEntity
import com.elrevex.minemodule.entity.DepositTradeDetail
import com.elrevex.minemodule.entity.MineUserAbleDeposit
import com.elrevex.minemodule.entity.OrderPayEntity
import com.elrevex.minemodule.entity.UserCertificationInfo
import com.elrevex.resourcelib.utils.EncryptUtils
import com.google.gson.Gson
import com.valmelio.logicroutermodule.LogicRouter
import org.json.JSONObject

/**
 * The deposit account: the certification that paying a deposit needs, the deposit (total and the
 * part locked by open trades), its payments page by page, an order to pay a deposit, and the
 * refund. A refund asked without a trade password first reads whether the account has one
 * (accountInfoLiveData); with one it is sent. Failures post their message to errorLiveData.
 */
class DepositAccountViewModel : ViewModel() {
    val errorLiveData = MutableLiveData<String>()
    val certInfoLiveData = MutableLiveData<UserCertificationInfo>()
    val orderPayLiveData = MutableLiveData<OrderPayEntity>()
    val depositAmountLiveData = MutableLiveData<Pair<Double, Double>>()
    val tradeDetailLiveData = MutableLiveData<DepositTradeDetail>()
    val accountInfoLiveData = MutableLiveData<AccountInfoEntity>()
    val refundSuccessLiveData = MutableLiveData<Boolean>()

    private fun <T> read(name: String, params: Map<String, Any?>, type: Class<T>, into: (T) -> Unit) {
        LogicRouter.asynExecute(name, params) {
            val data = if (it.isSuccess()) Gson().fromJson(it.data?.toString() ?: "", type) else null
            if (data != null) into(data) else errorLiveData.value = it.data?.toString() ?: ""
        }
    }

    fun queryCertInfo(userId: String) =
        read("我的-账户-实名信息-新", mapOf("access_userid" to userId), UserCertificationInfo::class.java) { certInfoLiveData.value = it }

    /** The deposit and, second, what of it open trades lock (the credit not usable). */
    fun queryDepositAmount(userId: String) =
        read("保证金账户-获取保证金余额", mapOf("user_uuid" to userId), MineUserAbleDeposit::class.java) {
            depositAmountLiveData.value = Pair(it.deposit_credit_limit, it.deposit_credit_limit - it.deposit_usable)
        }

    fun queryTradeDetails(userId: String, page: Int, size: Int) =
        read("保证金账户-获取保证金交易明细", mapOf("user_uuid" to userId, "page" to page, "size" to size), DepositTradeDetail::class.java) { tradeDetailLiveData.value = it }

    fun createDepositOrder(userId: String) =
        read("艺术家-获取保证金订单号信息", mapOf("user_uuid" to userId), OrderPayEntity::class.java) { orderPayLiveData.value = it }

    fun refund(userId: String, password: String) {
        if (password.isEmpty()) {
            read("获取用户账户信息", mapOf("userid" to userId), AccountInfoEntity::class.java) { accountInfoLiveData.value = it }
            return
        }
        val body = JSONObject().put("user_uuid", userId).put("password", EncryptUtils.GetMD5Code(userId + password)).toString()
        LogicRouter.asynExecute("保证金账户-保证金退款操作", body, null) {
            if (it.isSuccess()) refundSuccessLiveData.value = true else errorLiveData.value = it.data.toString()
        }
    }
}
