/*
 * Serves two order lists through separate LogicRouter operations. The viewing-ticket list takes
 * its credentials from the current login and reports failure by toast. The other orders take
 * credentials the page passes and report failure through errorMessage. The two fetchOrders
 * overloads differ only in their parameters: a String page number selects the ticket list, while
 * an Int page number and size select the other list.
 */
package com.elrevex.minemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.minemodule.entity.FilmOrderEntity
import com.elrevex.minemodule.entity.ItemCustomOrderInfoEntity
import com.elrevex.resourcelib.utils.UserUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.base.BaseApplication

/**
 * The viewing-ticket (观影券) orders of the logged-in user, a page at a time (20 rows); a failed
 * call shows its message as a toast.
 */
class OrderViewModel : ViewModel() {

    val orderListLiveData = MutableLiveData<List<FilmOrderEntity>>()

    /** The other orders (digital memorial cards), a page at a time; a failed call posts its message. */
    val orderData = MutableLiveData<ItemCustomOrderInfoEntity>()
    val errorMessage = MutableLiveData<String>()

    /**
     * The page number and page size go out as strings here, with the size fixed at "20".
     */
    fun fetchOrders(pageNum: String) {
        // The login is read twice; without a login both credential values in the map are null.
        LogicRouter.asynExecute("订单-获取观影券订单", mapOf(
            "access_userid" to UserUtils.getLoginInfo()?.id,
            "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
            "pageNum" to pageNum,
            "pageSize" to "20"
        )) {
            if (it.isSuccess()) {
                val type = object : TypeToken<List<FilmOrderEntity>>() {}.type
                orderListLiveData.value = Gson().fromJson<List<FilmOrderEntity>>(it.data?.toString() ?: "[]", type) ?: emptyList()
            } else {
                ToastUtils.showToast(BaseApplication.instance, it.data.toString())
            }
        }
    }

    fun fetchOrders(userId: String, token: String, pageNum: Int, pageSize: Int) {
        LogicRouter.asynExecute("我的-订单-其他订单(数字纪念卡)", mapOf(
            "access_userid" to userId,
            "access_token" to token,
            "pageNum" to pageNum,
            "pageSize" to pageSize
        )) {
            if (it.isSuccess()) {
                // Null data is parsed as "{}". A null result becomes a default
                // ItemCustomOrderInfoEntity, so a success still posts an object.
                orderData.value = Gson().fromJson(it.data?.toString() ?: "{}", ItemCustomOrderInfoEntity::class.java)
                    ?: ItemCustomOrderInfoEntity()
            } else {
                errorMessage.value = it.data.toString()
            }
        }
    }
}
