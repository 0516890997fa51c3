/*
 * Keeps the header and the sale list in two separate LiveData fields behind read-only getters. The
 * two requests are independent, so either may arrive first or alone.
 */
package com.elrevex.homemodule.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.homemodule.entity.HomeHeaderEntity
import com.elrevex.homemodule.entity.HomeSaleBottomEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.logicroutermodule.LogicRouter

/**
 * The home page's head (「首页-信息」) and the sales under it (「首页-售卖信息」). A failed or
 * unreadable answer posts nothing.
 */
class HomeViewModel : ViewModel() {
    private val homeHeaderData = MutableLiveData<HomeHeaderEntity>()
    private val saleBottomData = MutableLiveData<List<HomeSaleBottomEntity>>()

    fun getHomeHeaderData(): LiveData<HomeHeaderEntity> = homeHeaderData

    fun getSaleBottomData(): LiveData<List<HomeSaleBottomEntity>> = saleBottomData

    fun requestHomeHeader(userId: String, token: String) {
        LogicRouter.asynExecute("首页-信息", mapOf("access_userid" to userId, "access_token" to token)) {
            if (it.isSuccess()) {
                // runCatching turns a Gson exception into null, and null or empty data also parses
                // to null. Only a parsed HomeHeaderEntity is posted, so a bad answer leaves the
                // last header in place.
                runCatching { Gson().fromJson(it.data?.toString() ?: "", HomeHeaderEntity::class.java) }.getOrNull()
                    ?.let { header -> homeHeaderData.postValue(header) }
            }
        }
    }

    fun requestSaleBottom(userId: String, token: String) {
        LogicRouter.asynExecute("首页-售卖信息", mapOf("access_userid" to userId, "access_token" to token)) {
            if (it.isSuccess()) {
                val type = object : TypeToken<List<HomeSaleBottomEntity>>() {}.type
                // The TypeToken carries the element type, which a plain List class would lose. The
                // list is posted as Gson built it, even when empty.
                runCatching { Gson().fromJson<List<HomeSaleBottomEntity>>(it.data?.toString() ?: "", type) }.getOrNull()
                    ?.let { list -> saleBottomData.postValue(list) }
            }
        }
    }
}
