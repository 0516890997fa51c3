/*
 * Fetches the user's account summary and a page of red-packet income or cash-out records through
 * LogicRouter calls. The JSON payload of each call is parsed into an entity that is posted to a
 * LiveData. Account and list failures are posted to two separate string LiveData holders. Every
 * call stands alone: nothing is cached, and the caller supplies paging each time.
 */
package com.elrevex.accountinfomodule.viewmodel.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.accountinfomodule.entity.AccountInfoEntity
import com.elrevex.accountinfomodule.entity.RedPacketIncomeWithdrawEntity
import com.valmelio.businessmudule.user.userLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.GsonUtils

class RedPacketAccountViewModel : ViewModel() {

    /**
     * Error text for the account summary request only; list errors use detailInfoErrObs.
     */
    private var errorMsg = MutableLiveData<String>()
    private var userAccountEntity = MutableLiveData<AccountInfoEntity>()
    private var detailInfoObs = MutableLiveData<RedPacketIncomeWithdrawEntity>()
    private var detailInfoErrObs = MutableLiveData<String>()

    /**
     * 我的 - 订阅+作品数+pass卡+金币
     */
    fun getAccountInfo() {
        // Passes the logged-in token and user id, which stay null if userLoginInfo or its tokens
        // are null.
        LogicRouter.asynExecute(
            "我的 - 订阅+作品数+pass卡+金币",
            mapOf(
                Pair("access_token", userLoginInfo?.tokens?.access_token),
                Pair("access_userid", userLoginInfo?.id)
            )
        ) {
            // On success the payload is stringified and parsed as AccountInfoEntity; a null parse
            // posts the data-format message and exits, so userAccountEntity is not posted for that
            // response.
            if (it.isSuccess) {
                val accountInfo =
                    GsonUtils.mInstance
                        .toObject(
                            it.data?.toString() ?: "",
                            AccountInfoEntity::class.java
                        )
                if (accountInfo == null) {
                    errorMsg.postValue(getResourceString(BaseApplication.instance.applicationContext,R.string.data_format_err_msg))
                    return@asynExecute
                }
                userAccountEntity.postValue(accountInfo)
            } else {
                // A failed call posts the payload's string form unchanged.
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 我的账户-红包收益-收益记录&提现记录
     */
    fun getDetailList(income:Boolean,pageNum:Int,pageSize:Int,) {
        // The boolean maps to acctType: true gives "blindRedPacket" and false gives
        // "blindRedPacketCashout". For example, getDetailList(false, 1, 10) requests cash-out
        // records, page 1, 10 per page.
        LogicRouter.asynExecute(
            "我的账户-红包收益-收益记录&提现记录",
            mapOf(
                Pair("acctType", if (income) "blindRedPacket" else "blindRedPacketCashout"),
                Pair("pageNum", pageNum.toString()),
                Pair("pageSize", pageSize.toString())
            )
        ) {
            if (it.isSuccess) {
                val resultData =
                    GsonUtils.mInstance
                        .toObject(
                            it.data?.toString() ?: "",
                            RedPacketIncomeWithdrawEntity::class.java
                        )
                // When parsing into RedPacketIncomeWithdrawEntity gives null, the format message
                // goes to the list error holder and detailInfoObs keeps its last value.
                if (resultData == null) {
                    detailInfoErrObs.postValue(getResourceString(BaseApplication.instance.applicationContext,R.string.data_format_err_msg))
                    return@asynExecute
                }
                detailInfoObs.postValue(resultData)
            } else {
                detailInfoErrObs.postValue(it.data.toString())
            }
        }
    }

    /**
     * Callers observe these exact instances; they are filled with postValue, which may be called
     * from any thread.
     */
    fun errorMsg(): MutableLiveData<String> = errorMsg

    fun userAccountEntity(): MutableLiveData<AccountInfoEntity> = userAccountEntity

    fun detailInfoObs(): MutableLiveData<RedPacketIncomeWithdrawEntity> = detailInfoObs

    fun detailInfoErrObs(): MutableLiveData<String> = detailInfoErrObs
}
