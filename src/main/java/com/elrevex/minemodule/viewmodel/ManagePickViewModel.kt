/*
 * Reads the picked albums and sends a removal or a new order through LogicRouter. The credentials
 * come from the current login on every call, not from the page. A removal or reorder posts a true
 * event only when it succeeds, and the page then reloads or confirms. Every failure is shown as a
 * toast.
 */
package com.elrevex.minemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.minemodule.entity.BestAlbumEntity
import com.elrevex.minemodule.entity.BestRequestBean
import com.elrevex.resourcelib.utils.UserUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.base.BaseApplication
import org.json.JSONObject

/** My picked ambers: the list, one removed from the picks (reload), and a new order saved (update). */
class ManagePickViewModel : ViewModel() {
    private val bestAlbums = MutableLiveData<List<BestAlbumEntity>>()
    private val updateEvent = MutableLiveData<Boolean>()
    private val reloadEvent = MutableLiveData<Boolean>()

    fun bestAlbumsLiveData(): MutableLiveData<List<BestAlbumEntity>> = bestAlbums
    fun updateEvent(): MutableLiveData<Boolean> = updateEvent
    fun reloadEvent(): MutableLiveData<Boolean> = reloadEvent

    private fun access(): Map<String, Any> {
        val login = UserUtils.getLoginInfo()
        // Without a login both values fall back to empty strings, and the call is still sent.
        return mapOf("access_userid" to (login?.id ?: ""), "access_token" to (login?.tokens?.access_token ?: ""))
    }

    /**
     * A null message shows an empty toast.
     */
    private fun toast(message: Any?) = ToastUtils.showToast(BaseApplication.instance, message?.toString() ?: "")

    fun loadData() {
        LogicRouter.asynExecute("我的-内容精选集", access()) {
            if (it.isSuccess()) {
                val type = object : TypeToken<List<BestAlbumEntity>>() {}.type
                // runCatching turns a parse failure into null, so malformed data ends as an empty
                // list, and so does null data.
                bestAlbums.value = runCatching { Gson().fromJson<List<BestAlbumEntity>>(it.data?.toString() ?: "", type) }.getOrNull() ?: emptyList()
            } else {
                toast(it.data)
            }
        }
    }

    /** [type] as 「创作者-添加移除琥珀精选」 takes it ("1" removes the amber from the picks). */
    fun deleteAlbum(amberId: String, type: String) {
        val body = JSONObject().put("amberId", amberId).put("type", type).toString()
        // The body is sent as a JSON string beside the credentials, for example
        // {"amberId":"a1","type":"1"}.
        LogicRouter.asynExecute("创作者-添加移除琥珀精选", body, access()) {
            if (it.isSuccess()) reloadEvent.value = true else toast(it.data)
        }
    }

    fun updateBestOrders(orders: List<BestRequestBean>) {
        // Serialises to {"setOrderList":[...]}, with one element per BestRequestBean in the order
        // given.
        val body = Gson().toJson(mapOf("setOrderList" to orders))
        LogicRouter.asynExecute("我的-琥珀更改排序", body, access()) {
            if (it.isSuccess()) updateEvent.value = true else toast(it.data)
        }
    }
}
