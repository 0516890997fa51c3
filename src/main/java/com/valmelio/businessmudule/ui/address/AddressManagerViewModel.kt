/*
 * Dispatches two requests through LogicRouter.asynExecute by command name and reports their
 * outcomes on LiveData streams for the address screen: a parsed address list, a delete flag and
 * error text. Results arrive in callbacks and are sent with postValue, so observers receive them
 * on the main thread.
 */
package com.valmelio.businessmudule.ui.address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.utils.ValueOf
import com.valmelio.businessmudule.entity.ItemAddressInfo
import com.valmelio.logicroutermodule.LogicRouter

class AddressManagerViewModel : ViewModel() {
    private var addressInfo = MutableLiveData<ArrayList<ItemAddressInfo>>()
    private var errorMsg = MutableLiveData<String>()
    private var deleteAddressObs = MutableLiveData<Boolean>()

    /**
     * 请求收货地址列表
     */
    fun requestAddressList(userID: String, token: String) {
        LogicRouter.asynExecute("用户-获取收货地址列表", mapOf("access_userid" to userID, "access_token" to token)) {
            if (it.isSuccess()) {
                // An anonymous TypeToken keeps the generic element type, so Gson builds
                // ItemAddressInfo objects rather than untyped maps.
                val typeToken = object : TypeToken<ArrayList<ItemAddressInfo>>(){}.type
                val list = Gson().fromJson<ArrayList<ItemAddressInfo>>(it.data?.toString() ?: "", typeToken)
                // If parsing yields null, observers still get an empty list.
                addressInfo.postValue(list ?: ArrayList())
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 删除收货地址
     */
    fun delAddressByID(userID: String, token: String, id: String) {
        LogicRouter.asynExecute(
            "用户-收货地址-删除收货地址",
            mapOf("access_userid" to userID, "access_token" to token, "id" to id)
        ) {
            if (it.isSuccess()) {
                // Defaults to false, so a data value that ValueOf cannot convert is reported as a
                // failed delete instead of being thrown.
                var b = false
                try {
                    b = ValueOf.toBoolean(it.data)
                } catch (e: Exception) {
                }
                deleteAddressObs.postValue(b)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun addressInfo(): MutableLiveData<ArrayList<ItemAddressInfo>> {
        return addressInfo
    }

    fun deleteAddressObs(): MutableLiveData<Boolean> {
        return deleteAddressObs
    }

    fun errorMsg(): MutableLiveData<String> {
        return errorMsg
    }
}
