/*
 * Two independent LogicRouter calls read the bank cards and the real-name certification for the id
 * passed in. Each decodes the JSON with Gson and sets a private LiveData exposed by a getter.
 * Either failure goes to the one toastMessage.
 */
package com.elrevex.minemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.minemodule.entity.BankCardListEntity
import com.elrevex.minemodule.entity.UserCertificationInfo
import com.google.gson.Gson
import com.valmelio.logicroutermodule.LogicRouter

/**
 * The trade account page's data: the real-name certification and the bound bank cards. A failed
 * call posts its message to toastMessage.
 */
class TradeAccountViewModel : ViewModel() {

    private val toastMessage = MutableLiveData<String>()
    private val certificationInfo = MutableLiveData<UserCertificationInfo>()
    private val bankInfo = MutableLiveData<BankCardListEntity>()

    fun toastMessage(): MutableLiveData<String> = toastMessage

    fun certificationInfo(): MutableLiveData<UserCertificationInfo> = certificationInfo

    fun bankInfo(): MutableLiveData<BankCardListEntity> = bankInfo

    fun fetchBankCards(userId: String) {
        // The route named for the account balance is decoded as the bank-card list, the same as
        // SettingViewModel.withdraw.
        LogicRouter.asynExecute("获取账户余额", mapOf("user_uuid" to userId)) {
            if (it.isSuccess()) {
                // The data text goes to Gson with no fallback; Gson returns null for null input,
                // so nothing is posted then.
                Gson().fromJson<BankCardListEntity>(it.data?.toString(), BankCardListEntity::class.java)?.let { bankInfo.value = it }
            } else {
                toastMessage.value = it.data.toString()
            }
        }
    }

    fun fetchCertification(userId: String) {
        // Only the user id is sent, like SettingViewModel.loadCertificationInfo on the same route.
        LogicRouter.asynExecute("我的-账户-实名信息-新", mapOf("access_userid" to userId)) {
            if (it.isSuccess()) {
                Gson().fromJson<UserCertificationInfo>(it.data?.toString(), UserCertificationInfo::class.java)?.let { certificationInfo.value = it }
            } else {
                toastMessage.value = it.data.toString()
            }
        }
    }
}
