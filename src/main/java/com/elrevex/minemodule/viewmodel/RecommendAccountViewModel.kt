/*
 * Runs two independent LogicRouter reads: the balances, and the recommended channels with their
 * income. Each result goes to its own LiveData and each failure to messageLiveData. The balance
 * request sends only the user's uuid and no token, while the income request sends the id and the
 * token.
 */
package com.elrevex.minemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.creator.entity.CreatorAccountIncomeEntity
import com.elrevex.resourcelib.entity.TotalAccountAmountInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.logicroutermodule.LogicRouter
import org.json.JSONObject

/**
 * The recommender account: its balances (from the user's account amounts) and the channels it
 * recommends with their income. Failures post their message.
 */
class RecommendAccountViewModel : ViewModel() {
    private val messageLiveData = MutableLiveData<String>()
    private val totalAmountLiveData = MutableLiveData<TotalAccountAmountInfo>()
    private val incomeListLiveData = MutableLiveData<List<CreatorAccountIncomeEntity>>()

    fun messageLiveData(): MutableLiveData<String> = messageLiveData
    fun totalAmountLiveData(): MutableLiveData<TotalAccountAmountInfo> = totalAmountLiveData
    fun incomeListLiveData(): MutableLiveData<List<CreatorAccountIncomeEntity>> = incomeListLiveData

    fun loadTotalAmount(userId: String) {
        LogicRouter.asynExecute("我的-账户-获取用户账户各项余额接口", mapOf("user_uuid" to userId)) {
            if (it.isSuccess()) {
                // A null parse result leaves the previous balances in place.
                Gson().fromJson(it.data?.toString() ?: "", TotalAccountAmountInfo::class.java)?.let { totalAmountLiveData.value = it }
            } else {
                messageLiveData.value = it.data.toString()
            }
        }
    }

    fun loadIncomeList(userId: String, accessToken: String) {
        LogicRouter.asynExecute("账户-推荐账户-推荐账户列表", mapOf("access_userid" to userId, "access_token" to accessToken)) {
            if (it.isSuccess()) {
                // The channels recommended now, then those whose recommendation was given up.
                val type = object : TypeToken<List<CreatorAccountIncomeEntity>>() {}.type
                // Malformed or null data becomes an empty JSONObject instead of throwing, so both
                // arrays are then missing and the result is an empty list.
                val data = runCatching { JSONObject(it.data.toString()) }.getOrDefault(JSONObject())
                // A missing key parses as "[]". For example, two normal entries and one cancelled
                // entry give a list of three, in key order.
                incomeListLiveData.value = listOf("normalList", "cancelList").flatMap { key ->
                    Gson().fromJson<List<CreatorAccountIncomeEntity>>(data.optJSONArray(key)?.toString() ?: "[]", type)
                }
            } else {
                messageLiveData.value = it.data.toString()
            }
        }
    }
}
