/*
 * Loads one page of a market tab through LogicRouter. request sends the user, token, filter,
 * clause and paging. The callback either parses the reply into tabInfo or stores the reply text in
 * errorMessage, and views observe both through the two getters.
 */
package com.elrevex.ambermodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.ambermodule.entity.ItemTabAmberInfo
import com.elrevex.ambermodule.entity.TabAmberInfo
import com.google.gson.Gson
import com.valmelio.logicroutermodule.LogicRouter

/**
 * One page of a market tab's ambers. A failed call posts its message to errorMessage.
 */
class AmberListViewModel : ViewModel() {

    /**
     * tabInfo() returns this mutable object itself, not a read-only view of it.
     */
    private val tabInfo = MutableLiveData<TabAmberInfo>()
    private val errorMessage = MutableLiveData<String>()

    /** Ambers recommended beside a tab's list (AmberListFragment's header). */
    val recommendLiveData = MutableLiveData<List<ItemTabAmberInfo>>()

    fun tabInfo(): MutableLiveData<TabAmberInfo> = tabInfo

    fun errorMessage(): MutableLiveData<String> = errorMessage

    fun request(userId: String, token: String, tabFilter: String, customClause: String, pageNum: Int, pageSize: Int) {
        LogicRouter.asynExecute("首页TAB-琥珀-查询琥珀列表", mapOf(
            "access_userid" to userId,
            "access_token" to token,
            "tabFilter" to tabFilter,
            "customClause" to customClause,
            "pageNum" to pageNum,
            "pageSize" to pageSize
        )) {
            if (it.isSuccess()) {
                // A null reply is parsed as "{}", and a null parse result falls back to
                // TabAmberInfo(), so a success never posts null.
                tabInfo.value = Gson().fromJson(it.data?.toString() ?: "{}", TabAmberInfo::class.java) ?: TabAmberInfo()
            } else {
                errorMessage.value = it.data.toString()
            }
        }
    }
}
