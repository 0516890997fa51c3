package com.elrevex.minemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.minemodule.entity.ItemCopyrightTrade
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.logicroutermodule.LogicRouter

/**
 * The copyright trading page: its entries (「我的-账户-获取版权交易列表数据」, a name with no path in the tree, so
 * the router answers an error) and whether the market header shows (「服务端配置-版权交易-版权市场是否显示<应对应用市场审核>」).
 */
class CopyrightTradeViewModel : ViewModel() {
    private val errorObs = MutableLiveData<String>()
    private val tradeListObs = MutableLiveData<List<ItemCopyrightTrade>>()
    private val headVisibleObs = MutableLiveData<Boolean>()

    fun errorObs(): MutableLiveData<String> = errorObs
    fun tradeListObs(): MutableLiveData<List<ItemCopyrightTrade>> = tradeListObs
    fun headVisibleObs(): MutableLiveData<Boolean> = headVisibleObs

    fun loadTrades() {
        // Sends no parameters. A failure posts the reply data, or "" when it is null.
        LogicRouter.asynExecute("我的-账户-获取版权交易列表数据", null) {
            if (it.isSuccess()) {
                val type = object : TypeToken<List<ItemCopyrightTrade>>() {}.type
                // An empty reply gives an empty list, not null.
                tradeListObs.value = Gson().fromJson<List<ItemCopyrightTrade>>(it.data?.toString() ?: "", type) ?: emptyList()
            } else {
                errorObs.value = it.data?.toString() ?: ""
            }
        }
    }

    fun loadHead() {
        LogicRouter.asynExecute("服务端配置-版权交易-版权市场是否显示<应对应用市场审核>", mapOf("key" to "copyrightMarket")) {
            // Only the trimmed text "true" shows the header. A failed call posts nothing, leaving
            // the header state unchanged.
            if (it.isSuccess()) headVisibleObs.value = it.data?.toString()?.trim() == "true"
        }
    }
}
