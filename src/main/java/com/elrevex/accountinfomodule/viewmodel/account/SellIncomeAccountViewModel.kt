/*
 * Requests the account summary and paged sales income or withdrawal detail rows through
 * LogicRouter, with one route string per request. Each result callback parses the payload with
 * GsonUtils and posts the entity on success. It posts an error string to the matching error
 * LiveData when the call fails or the payload does not parse. No state is shared between the two
 * requests beyond the LiveData holders, and no call order is needed.
 */
package com.elrevex.accountinfomodule.viewmodel.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.accountinfomodule.entity.AccountInfoEntity
import com.elrevex.accountinfomodule.entity.IncomeOrWithdrawDetailEntity
import com.valmelio.businessmudule.user.userLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.GsonUtils

class SellIncomeAccountViewModel : ViewModel() {

    /**
     * Only getAccountInfo posts here; detail-list failures are kept apart in detailInfoErrObs.
     */
    private var errorMsg = MutableLiveData<String>()
    private var userAccountEntity = MutableLiveData<AccountInfoEntity>()
    private var detailInfoObs = MutableLiveData<IncomeOrWithdrawDetailEntity>()
    private var detailInfoErrObs = MutableLiveData<String>()

    /**
     * 我的 - 订阅+作品数+pass卡+金币
     */
    fun getAccountInfo() {
        // The token and user id come from the current login and are null when no login info or
        // tokens exist.
        LogicRouter.asynExecute(
            "我的 - 订阅+作品数+pass卡+金币",
            mapOf(
                Pair("access_token", userLoginInfo?.tokens?.access_token),
                Pair("access_userid", userLoginInfo?.id)
            )
        ) {
            // A successful payload is converted to text and parsed as AccountInfoEntity; a null
            // result posts the localized format-error string and returns, so no entity is posted.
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
                // For failed calls the payload's string form is used directly as the message.
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 我的账户-TAB收益&TAB提现明细列表
     */
    fun getDetailList(income:Boolean,pageNum:Int,pageSize:Int,) {
        // income picks acctType: true sends "operate" and false sends "operateCashout". For
        // example, getDetailList(true, 3, 15) asks for income rows on page 3 with 15 per page.
        LogicRouter.asynExecute(
            "我的账户-TAB收益&TAB提现明细列表",
            mapOf(
                Pair("acctType", if (income) "operate" else "operateCashout"),
                Pair("pageNum", pageNum.toString()),
                Pair("pageSize", pageSize.toString())
            )
        ) {
            if (it.isSuccess) {
                val resultData =
                    GsonUtils.mInstance
                        .toObject(
                            it.data?.toString() ?: "",
                            IncomeOrWithdrawDetailEntity::class.java
                        )
                // An unparseable payload posts the data-format message to detailInfoErrObs and
                // returns before detailInfoObs.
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
     * The getters expose the holders the callbacks write with postValue, which may be called from
     * any thread.
     */
    fun errorMsg(): MutableLiveData<String> = errorMsg

    fun userAccountEntity(): MutableLiveData<AccountInfoEntity> = userAccountEntity

    fun detailInfoObs(): MutableLiveData<IncomeOrWithdrawDetailEntity> = detailInfoObs

    fun detailInfoErrObs(): MutableLiveData<String> = detailInfoErrObs
}
