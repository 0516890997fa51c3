/*
 * Loads the signed-in user's account summary and one page of recommend-account income or
 * withdrawal records, each through a LogicRouter call keyed by a route string. Each callback
 * parses the JSON payload with GsonUtils and posts the entity to a LiveData on success. Failures
 * go to a separate LiveData, so the screen can tell account errors from list errors. The class
 * keeps no page state, so callers choose pageNum for every request.
 */
package com.elrevex.accountinfomodule.viewmodel.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.accountinfomodule.entity.AccountInfoEntity
import com.elrevex.accountinfomodule.entity.IncomeOrWithdrawForRecommendEntity
import com.valmelio.businessmudule.user.userLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.GsonUtils

class RecommendIncomeAccountViewModel : ViewModel() {

    /**
     * Receives failure text from getAccountInfo only; detail-list failures go to detailInfoErrObs.
     */
    private var errorMsg = MutableLiveData<String>()
    private var userAccountEntity = MutableLiveData<AccountInfoEntity>()
    private var detailInfoObs = MutableLiveData<IncomeOrWithdrawForRecommendEntity>()
    private var detailInfoErrObs = MutableLiveData<String>()

    /**
     * 我的 - 订阅+作品数+pass卡+金币
     */
    fun getAccountInfo() {
        // Sends the current login's token and user id; either is null when userLoginInfo or its
        // tokens are null.
        LogicRouter.asynExecute(
            "我的 - 订阅+作品数+pass卡+金币",
            mapOf(
                Pair("access_token", userLoginInfo?.tokens?.access_token),
                Pair("access_userid", userLoginInfo?.id)
            )
        ) {
            // The payload's string form is parsed into AccountInfoEntity; a null parse posts the
            // localized data-format message and returns early, so only one of errorMsg or
            // userAccountEntity is updated per response.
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
                // On a failed result the payload's string form itself becomes the error text.
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 账户-收益-推荐账户-收益记录&提现记录
     */
    fun getDetailList(income:Boolean,pageNum:Int,pageSize:Int,) {
        // The boolean selects the record kind: income=true sends type "1" and false sends "0". For
        // example, getDetailList(true, 2, 20) sends type=1, pageNum=2, pageSize=20 as strings.
        LogicRouter.asynExecute(
            "账户-收益-推荐账户-收益记录&提现记录",
            mapOf(
                Pair("type", if (income) "1" else "0"),
                Pair("pageNum", pageNum.toString()),
                Pair("pageSize", pageSize.toString())
            )
        ) {
            if (it.isSuccess) {
                val resultData =
                    GsonUtils.mInstance
                        .toObject(
                            it.data?.toString() ?: "",
                            IncomeOrWithdrawForRecommendEntity::class.java
                        )
                // A payload that does not parse posts the shared data-format message to the list
                // error channel and skips detailInfoObs.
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
     * The getters return the same mutable holders the callbacks post to; postValue lets those
     * posts come from any thread.
     */
    fun errorMsg(): MutableLiveData<String> = errorMsg

    fun userAccountEntity(): MutableLiveData<AccountInfoEntity> = userAccountEntity

    fun detailInfoObs(): MutableLiveData<IncomeOrWithdrawForRecommendEntity> = detailInfoObs

    fun detailInfoErrObs(): MutableLiveData<String> = detailInfoErrObs
}
