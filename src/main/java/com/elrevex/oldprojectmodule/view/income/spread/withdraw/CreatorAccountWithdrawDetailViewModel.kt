/*
 * Sends paged account-record queries through LogicRouter with a route name and a map of string
 * parameters, and hands the results to the screen through LiveData. In each callback a successful
 * result's data is parsed with Gson, while a failure posts the data as text to errorMsg.
 * getWithDrawDetail and getWithDrawIncome both post to widthDrawInfoObs, so an observer cannot
 * tell which call produced a value; getDepositDetail posts to depositTradeInfoObs. postValue lets
 * a callback run on any thread, and the value is delivered to observers on the main thread.
 */
package com.elrevex.oldprojectmodule.view.income.spread.withdraw

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.elrevex.oldprojectmodule.entity.ItemSubscribeTradePage
import com.elrevex.oldprojectmodule.entity.WithDrawInfoContentEntity
import com.valmelio.logicroutermodule.LogicRouter

class CreatorAccountWithdrawDetailViewModel : ViewModel() {

    private var errorMsg = MutableLiveData<String>()

    private var depositTradeInfoObs = MutableLiveData<ItemSubscribeTradePage?>()
    private var widthDrawInfoObs = MutableLiveData<WithDrawInfoContentEntity>()

    fun getDepositDetail(userId: String, pageIndex: Int, pageSize: Int) {
        LogicRouter.asynExecute(
            "订阅账户-查询订阅账户流水信息", mapOf(
                "user_uuid" to userId,
                "currPage" to pageIndex.toString(),
                "pageSize" to pageSize.toString()
            )
        ) {
            if (it.isSuccess) {
                // Gson returns null for an empty string, so missing data posts null here, which
                // the nullable LiveData type allows.
                val response = Gson().fromJson(
                    it.data?.toString() ?: "",
                    ItemSubscribeTradePage::class.java
                )
                depositTradeInfoObs.postValue(response)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 获取提现明细
     * @param specialId 仅在type为1时传递
     * @param isRecommend 为true时查询推荐账户, 否则查询创作者账户
     */
    fun getWithDrawDetail(
        userId: String,
        pageIndex: Int,
        pageSize: Int,
        type: Int = 0,
        specialId: String = "",
        isRecommend: Boolean = false,
        bizType: String = ""
    ) {
        // Page numbers are sent as strings under pageNum. specialId is added only when type is 1,
        // and bizType only when it is non-empty, so type 0 with bizType "" sends just the four
        // base keys.
        val dataMap = hashMapOf<String, String>(
            "userId" to userId,
            "type" to type.toString(),
            "pageNum" to pageIndex.toString(),
            "pageSize" to pageSize.toString()
        )
        if (1 == type) {
            dataMap["specialId"] = specialId
        }
        if (!TextUtils.isEmpty(bizType)) {
            dataMap["bizType"] = bizType
        }
        // isRecommend chooses between two route names; the parameter map is the same for both.
        LogicRouter.asynExecute(if (isRecommend) "我的-账户-推荐账户专辑提现/收益明细" else "我的-账户-创作者账户专辑提现/收益明细", dataMap) {
            if (it.isSuccess) {
                val response: WithDrawInfoContentEntity? = Gson().fromJson(
                    it.data?.toString() ?: "",
                    WithDrawInfoContentEntity::class.java
                )
                // A null parse, such as one from empty data, is dropped, so observers get no
                // update for that call.
                if (response != null) {
                    widthDrawInfoObs.postValue(response)
                }
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun getWithDrawIncome(userId: String, pageIndex: Int, pageSize: Int, type: Int = 0) {
        val dataMap = hashMapOf(
            "userId" to userId,
            "type" to type.toString(),
            "pageNum" to pageIndex.toString(),
            "pageSize" to pageSize.toString()
        )
        LogicRouter.asynExecute("我的-账户-转售提成收益明细", dataMap) {
            if (it.isSuccess) {
                val response: WithDrawInfoContentEntity? = Gson().fromJson(
                    it.data?.toString() ?: "",
                    WithDrawInfoContentEntity::class.java
                )
                if (response != null) {
                    widthDrawInfoObs.postValue(response)
                }
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }

    }

    /**
     * The accessors return the mutable LiveData itself, so callers can post to it as well as
     * observe it.
     */
    fun depositTradeInfoObs(): MutableLiveData<ItemSubscribeTradePage?> = depositTradeInfoObs

    fun errorMsg(): MutableLiveData<String> = errorMsg

    fun widthDrawInfoObs(): MutableLiveData<WithDrawInfoContentEntity> = widthDrawInfoObs
}
