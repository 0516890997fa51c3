/*
 * Exposes the list as read-only LiveData. requestMoreList and searchMoreList differ only in the
 * extra keyword parameter, and both go through request.
 */
package com.elrevex.homemodule.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.homemodule.entity.HomeMoreEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.logicroutermodule.LogicRouter

/**
 * The list of HomeMoreActivity (「首页-盲盒进行时信息」). A list that arrives is posted whole; a failed
 * or unreadable answer posts nothing.
 */
class HomeMoreViewModel : ViewModel() {
    private val moreListData = MutableLiveData<List<HomeMoreEntity>>()

    fun getMoreListData(): LiveData<List<HomeMoreEntity>> = moreListData

    fun requestMoreList(userId: String, token: String) {
        request(mapOf("access_userid" to userId, "access_token" to token))
    }

    fun searchMoreList(userId: String, token: String, keyword: String) {
        request(mapOf("access_userid" to userId, "access_token" to token, "keyword" to keyword))
    }

    /**
     * The router callback parses data as a JSON array with Gson and posts it with postValue, which
     * may be called from any thread. Null data becomes an empty string, for which Gson returns
     * null. Malformed JSON throws and is caught to null. In both cases the previous value stays,
     * while an empty array posts an empty list.
     */
    private fun request(params: Map<String, String>) {
        LogicRouter.asynExecute("首页-盲盒进行时信息", params) {
            if (it.isSuccess()) {
                val type = object : TypeToken<List<HomeMoreEntity>>() {}.type
                val list = try {
                    Gson().fromJson<List<HomeMoreEntity>>(it.data?.toString() ?: "", type)
                } catch (e: Exception) {
                    null
                }
                list?.let { data -> moreListData.postValue(data) }
            }
        }
    }
}
