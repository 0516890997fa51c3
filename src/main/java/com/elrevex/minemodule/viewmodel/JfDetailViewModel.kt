/*
 * Loads the integral balance and the integral records through two independent LogicRouter calls.
 * Both calls share one error channel, so whichever fails last sets errorMessage. The page passes
 * the credentials on each call, plus a timestamp for the records page.
 */
package com.elrevex.minemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.minemodule.entity.ItemJFDetail
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.logicroutermodule.LogicRouter
import org.json.JSONObject

/**
 * The integral (积分) page: the user's total and the list of integral records. A failed call
 * posts its message to errorMessage.
 */
class JfDetailViewModel : ViewModel() {

    private val totalIntegral = MutableLiveData<String>()
    private val jfItems = MutableLiveData<List<ItemJFDetail>>()
    private val errorMessage = MutableLiveData<String>()

    fun totalIntegral(): MutableLiveData<String> = totalIntegral

    fun jfItems(): MutableLiveData<List<ItemJFDetail>> = jfItems

    fun errorMessage(): MutableLiveData<String> = errorMessage

    fun refreshIntegral(userId: String, token: String) {
        LogicRouter.asynExecute("积分-获取积分余额", mapOf(
            "access_userid" to userId,
            "access_token" to token
        )) {
            if (it.isSuccess()) {
                // A missing "integral" key gives "0" as the total, and so does null data, which is
                // parsed as "{}".
                totalIntegral.value = JSONObject(it.data?.toString() ?: "{}").optString("integral", "0")
            } else {
                errorMessage.value = it.data.toString()
            }
        }
    }

    /**
     * Each call replaces jfItems with the records for the given timestamp; they are not merged
     * with earlier pages here.
     */
    fun refreshItems(userId: String, token: String, timestamp: Long) {
        LogicRouter.asynExecute("积分-获取积分明细列表", mapOf(
            "access_userid" to userId,
            "access_token" to token,
            "timestamp" to timestamp
        )) {
            if (it.isSuccess()) {
                val type = object : TypeToken<List<ItemJFDetail>>() {}.type
                // Null data is parsed as "[]", so an empty list is posted rather than nothing.
                jfItems.value = Gson().fromJson<List<ItemJFDetail>>(it.data?.toString() ?: "[]", type) ?: emptyList()
            } else {
                errorMessage.value = it.data.toString()
            }
        }
    }
}
