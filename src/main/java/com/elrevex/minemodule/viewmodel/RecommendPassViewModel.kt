/*
 * Three independent LogicRouter calls each decode their JSON result with Gson and set it on a
 * LiveData. Every failure, whatever the call, goes to the one errorMessage, which toastMessage()
 * also returns, so observers of either see the same messages. recommendPass and errorMessage are
 * public, while the calc and amount fields are private behind getters.
 */
package com.elrevex.minemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.minemodule.entity.RecommendPassCalcEntity
import com.elrevex.minemodule.entity.RecommendPassEntity
import com.elrevex.resourcelib.entity.TotalAccountAmountInfo
import com.elrevex.resourcelib.utils.UserUtils
import com.google.gson.Gson
import com.valmelio.logicroutermodule.LogicRouter

/**
 * The passes the user recommends and the passes recommended to recommend, the recommender's figures
 * and account amounts; a failed call posts its message to errorMessage.
 */
class RecommendPassViewModel : ViewModel() {

    val recommendPass = MutableLiveData<RecommendPassEntity>()
    val errorMessage = MutableLiveData<String>()
    private val recommendCalc = MutableLiveData<RecommendPassCalcEntity>()
    private val accountAmount = MutableLiveData<TotalAccountAmountInfo>()

    /**
     * Returns the errorMessage object itself, not a separate LiveData.
     */
    fun toastMessage(): MutableLiveData<String> = errorMessage
    fun recommendCalc(): MutableLiveData<RecommendPassCalcEntity> = recommendCalc
    fun accountAmount(): MutableLiveData<TotalAccountAmountInfo> = accountAmount

    fun refreshCalc() {
        LogicRouter.asynExecute("推荐PASS-推荐数据-根据用户和频道、查询该频道推荐相关数据", HashMap<String, Any>()) {
            if (it.isSuccess()) {
                // Empty data makes Gson return null, so nothing is posted to recommendCalc.
                Gson().fromJson(it.data?.toString() ?: "", RecommendPassCalcEntity::class.java)?.let { recommendCalc.value = it }
            } else {
                errorMessage.value = it.data.toString()
            }
        }
    }

    fun loadAccountAmount(userId: String) {
        // Amounts are keyed by user_uuid with the id the caller passes, not the one from the
        // login.
        LogicRouter.asynExecute("我的-账户-获取用户账户各项余额接口", mapOf("user_uuid" to userId)) {
            if (it.isSuccess()) {
                Gson().fromJson(it.data?.toString() ?: "", TotalAccountAmountInfo::class.java)?.let { accountAmount.value = it }
            } else {
                errorMessage.value = it.data.toString()
            }
        }
    }

    fun loadRecommendPass() {
        // The login info is read once per key; with nobody logged in, both values go as null.
        LogicRouter.asynExecute("我的-获取用户推荐专辑的列表", mapOf(
            "access_userid" to UserUtils.getLoginInfo()?.id,
            "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token
        )) {
            if (it.isSuccess()) {
                // The fallback here is "{}", so a success without data posts an entity with Gson's
                // default field values, unlike refreshCalc and loadAccountAmount, which post
                // nothing.
                Gson().fromJson<RecommendPassEntity>(it.data?.toString() ?: "{}", RecommendPassEntity::class.java)?.let { recommendPass.value = it }
            } else {
                errorMessage.value = it.data.toString()
            }
        }
    }
}
