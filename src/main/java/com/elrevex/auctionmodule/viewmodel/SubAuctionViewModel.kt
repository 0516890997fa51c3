/*
 * Loads the rows of an auction tab from one of two logics: the auction's ambers by salemart_id and
 * optional type, or one session's ambers by saleact_id. Both feed the same LiveData through post,
 * so whichever callback runs last sets the list observers see.
 */
package com.elrevex.auctionmodule.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.auctionmodule.entity.ItemAuctionInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.logicroutermodule.LogicResult
import com.valmelio.logicroutermodule.LogicRouter

/** The ambers of an auction tab: those of the auction (optionally of one kind) or those of one auction session. */
class SubAuctionViewModel : ViewModel() {
    private val items = MutableLiveData<ArrayList<ItemAuctionInfo>>()

    fun loadItems(userId: String, token: String, auctionId: String, type: String?) {
        LogicRouter.asynExecute("首页-拍卖场-获取琥珀列表信息",
            mapOf("access_userid" to userId, "access_token" to token, "salemart_id" to auctionId, "type" to (type ?: ""))) { post(it) }
    }

    fun loadAuctionItems(userId: String, token: String, saleactId: String) {
        LogicRouter.asynExecute("首页-拍卖场-获取拍卖会列表数据",
            mapOf("access_userid" to userId, "access_token" to token, "saleact_id" to saleactId)) { post(it) }
    }

    private fun post(result: LogicResult) {
        if (!result.isSuccess()) return
        // The anonymous TypeToken subclass keeps the generic ArrayList<ItemAuctionInfo> type that
        // erasure would drop, so Gson builds ItemAuctionInfo elements.
        val type = object : TypeToken<ArrayList<ItemAuctionInfo>>() {}.type
        // Null or empty data becomes an empty ArrayList, so a successful call always posts a list,
        // while a failure posts nothing. A list of three gets indices 0, 1 and 2.
        val list = result.data?.toString()?.takeIf { it.isNotEmpty() }?.let { Gson().fromJson<ArrayList<ItemAuctionInfo>>(it, type) } ?: ArrayList()
        // The index alternates the rows' layout (item type).
        list.forEachIndexed { index, item -> item.index = index }
        items.value = list
    }

    fun getItemsLiveData(): LiveData<ArrayList<ItemAuctionInfo>> = items
}
