/*
 * The balance and verification requests send only the user uuid; the income list also sends the
 * caller's token. requestSubscribeAccount and requestTotalAmount run the identical balance request
 * through loadBalance and differ only in which LiveData receives the reply. Every failure posts
 * the reply's data text to the single errorMsg.
 */
package com.elrevex.creator.viewmodel.subscribe

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.creator.entity.CreatorAccountIncomeEntity
import com.elrevex.creator.entity.SubscribeEntity
import com.elrevex.creator.entity.UserCertificationInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.logicroutermodule.LogicRouter

/**
 * The creator's subscription account: balance and accumulated income (「订阅账户-查询订阅账户余额」), the
 * income of each channel (「账户-创作者-创作者收益列表」) and whether the account is verified, which the
 * withdrawal needs (「用户-获取用户当前账户是否实名认证过」).
 */
class SubscribeAccountViewModel : ViewModel() {
    /**
     * Shared by all four requests.
     */
    val errorMsg = MutableLiveData<String>()
    val subscribeData = MutableLiveData<SubscribeEntity>()
    /**
     * A separate target for the same balance reply that feeds subscribeData.
     */
    val totalAmountInfo = MutableLiveData<SubscribeEntity>()
    val certificationInfo = MutableLiveData<UserCertificationInfo>()
    val settlementResult = MutableLiveData<Boolean>()
    val incomeList = MutableLiveData<List<CreatorAccountIncomeEntity>>()

    fun requestSubscribeAccount(userId: String) = loadBalance(userId, subscribeData)

    fun requestTotalAmount(userId: String) = loadBalance(userId, totalAmountInfo)

    /**
     * Posts only when Gson returns an object; target is whichever LiveData the public caller
     * chose.
     */
    private fun loadBalance(userId: String, target: MutableLiveData<SubscribeEntity>) {
        LogicRouter.asynExecute("订阅账户-查询订阅账户余额", mapOf("user_uuid" to userId)) {
            if (it.isSuccess()) {
                Gson().fromJson(it.data?.toString() ?: "", SubscribeEntity::class.java)?.let { e -> target.postValue(e) }
            } else {
                errorMsg.postValue(it.data?.toString() ?: "")
            }
        }
    }

    fun loadCertificationInfo(userId: String) {
        LogicRouter.asynExecute("用户-获取用户当前账户是否实名认证过", mapOf("user_uuid" to userId)) {
            if (it.isSuccess()) {
                // A null parse still posts a default UserCertificationInfo, so the verification
                // check always gets an answer on success.
                certificationInfo.postValue(Gson().fromJson(it.data?.toString() ?: "", UserCertificationInfo::class.java) ?: UserCertificationInfo())
            } else {
                errorMsg.postValue(it.data?.toString() ?: "")
            }
        }
    }

    fun requestIncomeList(userId: String, token: String) {
        LogicRouter.asynExecute("账户-创作者-创作者收益列表", mapOf("access_token" to token, "access_userid" to userId)) {
            if (it.isSuccess()) {
                // Parsed as an ArrayList and held as a List.
                val list: List<CreatorAccountIncomeEntity>? = Gson().fromJson(it.data?.toString() ?: "",
                    object : TypeToken<ArrayList<CreatorAccountIncomeEntity>>() {}.type)
                // A null parse posts an empty list, so a success always replaces the income list.
                incomeList.postValue(list ?: emptyList())
            } else {
                errorMsg.postValue(it.data?.toString() ?: "")
            }
        }
    }
}
