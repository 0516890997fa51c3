package com.elrevex.minemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.minemodule.entity.CopyrightGatherWayInfo
import com.elrevex.minemodule.entity.CopyrightTradeDetail
import com.elrevex.minemodule.entity.SaveCopyrightGatherWayInfo
import com.elrevex.minemodule.entity.UserCertificationInfo
import com.google.gson.Gson
import com.valmelio.logicroutermodule.LogicRouter
import org.json.JSONObject

/**
 * The copyright account: its balance (and whether it may be settled), its trades page by page,
 * the real-name state, the receiving bank account and the settlement. Every failure goes to the
 * one error message.
 */
class CopyrightAccountViewModel : ViewModel() {
    private val errorMessage = MutableLiveData<String>()
    private val tradeDetail = MutableLiveData<CopyrightTradeDetail>()
    private val balance = MutableLiveData<Pair<String, Boolean>>()
    private val gatherWayInfo = MutableLiveData<CopyrightGatherWayInfo>()
    private val saveGatherWayInfo = MutableLiveData<SaveCopyrightGatherWayInfo>()
    private val certificationInfo = MutableLiveData<UserCertificationInfo>()
    private val settleSuccess = MutableLiveData<Boolean>()

    fun getErrorMessage(): MutableLiveData<String> = errorMessage
    fun getTradeDetail(): MutableLiveData<CopyrightTradeDetail> = tradeDetail
    fun getBalance(): MutableLiveData<Pair<String, Boolean>> = balance
    fun getGatherWayInfo(): MutableLiveData<CopyrightGatherWayInfo> = gatherWayInfo
    fun getSaveGatherWayInfo(): MutableLiveData<SaveCopyrightGatherWayInfo> = saveGatherWayInfo
    fun getCertificationInfo(): MutableLiveData<UserCertificationInfo> = certificationInfo
    fun getSettleSuccess(): MutableLiveData<Boolean> = settleSuccess

    fun loadTradeList(userId: String, page: Int, pageSize: Int) {
        LogicRouter.asynExecute("版权账户-获取版权账户交易明细", mapOf("user_uuid" to userId,
            "currPage" to page.toString(), "pageSize" to pageSize.toString())) {
            if (it.isSuccess()) {
                // A null parse posts nothing, and failures post the reply data.
                Gson().fromJson(it.data?.toString() ?: "", CopyrightTradeDetail::class.java)?.let { tradeDetail.postValue(it) }
            } else {
                errorMessage.postValue(it.data.toString())
            }
        }
    }

    fun loadBalance(userId: String) {
        LogicRouter.asynExecute("我的-版权账户-获取版权账户信息", mapOf("user_uuid" to userId)) {
            if (it.isSuccess()) {
                // JSONObject throws on empty or non-JSON text. Such a reply is caught here and
                // becomes a fixed error message.
                try {
                    val json = JSONObject(it.data?.toString() ?: "")
                    balance.postValue(Pair(json.optString("copyright_usable"), json.optBoolean("cashout", false)))
                } catch (e: Exception) {
                    errorMessage.postValue("获取版权账户信息失败！")
                }
            } else {
                errorMessage.postValue(it.data.toString())
            }
        }
    }

    fun loadCertification(userId: String) {
        LogicRouter.asynExecute("用户-获取用户当前账户是否实名认证过", mapOf("user_uuid" to userId)) {
            if (it.isSuccess()) {
                Gson().fromJson(it.data?.toString() ?: "", UserCertificationInfo::class.java)?.let { certificationInfo.postValue(it) }
            } else {
                errorMessage.postValue(it.data.toString())
            }
        }
    }

    fun loadGatherWayInfo(userId: String) {
        LogicRouter.asynExecute("我的-版权账户-获取当前账户收款信息", mapOf("user_uuid" to userId)) {
            if (it.isSuccess()) {
                gatherWayInfo.postValue(Gson().fromJson(it.data?.toString() ?: "", CopyrightGatherWayInfo::class.java) ?: CopyrightGatherWayInfo())
            } else {
                errorMessage.postValue(it.data.toString())
            }
        }
    }

    /** Adds the receiving account (isFirst) or edits the one with the given id. */
    fun submitGatherWay(userId: String, isFirst: Boolean, holderName: String, accountNum: String,
                        payeeName: String, bankSite: String, id: String?) {
        // Built with JSONObject, not Gson. The text values are sent exactly as given.
        val body = JSONObject().apply {
            put("user_uuid", userId)
            put("real_name", holderName)
            put("bank_number", accountNum)
            put("opening_bank", payeeName)
            put("bank_branch", bankSite)
            // is_modify 0 adds and 1 edits. Only an edit carries bank_id, so id is unused when
            // isFirst is true.
            put("is_modify", if (isFirst) 0 else 1)
            if (!isFirst) put("bank_id", id)
        }
        LogicRouter.asynExecute("我的-版权账户-新增&修改收款信息", body.toString()) {
            if (it.isSuccess()) {
                Gson().fromJson(it.data?.toString() ?: "", SaveCopyrightGatherWayInfo::class.java)?.let { saveGatherWayInfo.postValue(it) }
            } else {
                errorMessage.postValue(it.data.toString())
            }
        }
    }

    /** Settles the amount to the receiving account with the given id. */
    fun settle(userId: String, amount: String, id: String) {
        val body = JSONObject().apply {
            put("user_uuid", userId)
            // The amount goes as the caller's text, for example "100.00", with no conversion here.
            put("total_amount", amount)
            put("bank_id", id)
        }
        LogicRouter.asynExecute("我的-版权账户-版权账户提现操作", body.toString()) {
            if (it.isSuccess()) {
                // Only true is ever posted; failures go to errorMessage.
                settleSuccess.postValue(true)
            } else {
                errorMessage.postValue(it.data.toString())
            }
        }
    }
}
