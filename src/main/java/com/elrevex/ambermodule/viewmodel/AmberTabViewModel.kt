package com.elrevex.ambermodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.ambermodule.entity.AmberTabInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.logicroutermodule.LogicRouter

/**
 * The category tabs of the amber market. A failed call, or one with no tabs, leaves the tabs as they were.
 */
class AmberTabViewModel : ViewModel() {

    private val tabList = MutableLiveData<List<AmberTabInfo>>()

    fun getTabList(): MutableLiveData<List<AmberTabInfo>> = tabList

    fun requestTabList(userId: String, token: String) {
        LogicRouter.asynExecute("首页TAB-琥珀-获取琥珀分类tab", mapOf(
            "access_userid" to userId,
            "access_token" to token
        )) {
            if (it.isSuccess()) {
                val type = object : TypeToken<List<AmberTabInfo>>() {}.type
                Gson().fromJson<List<AmberTabInfo>>(it.data?.toString() ?: "[]", type)?.takeIf { tabs -> tabs.isNotEmpty() }?.let { tabs -> tabList.value = tabs }
            }
        }
    }
}
