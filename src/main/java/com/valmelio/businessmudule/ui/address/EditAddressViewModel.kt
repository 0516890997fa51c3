/*
 * Holds the requests and results for the address edit screen. Each save call sends its fields as a
 * string map through LogicRouter under a named action. The asynchronous callback then parses a
 * success payload into ItemAddressInfo or forwards the failure text. Results reach the screen only
 * through three LiveData holders, which the accessor methods expose for the activity to observe.
 */
package com.valmelio.businessmudule.ui.address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.valmelio.businessmudule.entity.ItemAddressInfo
import com.valmelio.logicroutermodule.LogicRouter
import java.util.regex.Pattern

class EditAddressViewModel : ViewModel() {
    //网络请求错误信息监听
    private var errorMsg = MutableLiveData<String>()

    //添加收货地址后的回调
    private var addAddressCallbackObs = MutableLiveData<ItemAddressInfo>()

    //修改收货地址后的回调
    private var modifyAddressCallbackObs = MutableLiveData<ItemAddressInfo>()

    //请求新增一条收货地址
    fun addNewAddress(userID: String, token: String, name: String, phone: String, province: String, address: String, status: Int) {
        // postValue is used because it accepts calls from any thread; the status integer is
        // converted to text like every other parameter.
        LogicRouter.asynExecute(
            "用户-收货地址-新增收货地址",
            mapOf("access_userid" to userID, "access_token" to token,
                "name" to name,"phone" to phone,"province" to province,"address" to address,
                "status" to status.toString())
        ) {
            if(it.isSuccess){
                // The payload is turned into a string and parsed by a new Gson instance, so its
                // JSON has to map onto ItemAddressInfo fields.
                val addressInfo = Gson().fromJson(it.data.toString(), ItemAddressInfo::class.java)
                addAddressCallbackObs.postValue(addressInfo)
            }else{
                // A null failure payload becomes an empty message.
                errorMsg.postValue(it.data?.toString() ?: "")
            }
        }
    }

    //请求修改一条收货地址
    fun modifyAddressInfo(userID: String, token: String, addressId: String, name: String, phone: String, province: String, address: String, status: Int) {
        LogicRouter.asynExecute(
            "用户-修改收货地址",
            mapOf("access_userid" to userID, "access_token" to token,
                "id" to addressId, "phone" to phone, "name" to name, "province" to province,
                "address" to address, "status" to status.toString())
        ) {
            if(it.isSuccess){
                val addressInfo = Gson().fromJson(it.data.toString(), ItemAddressInfo::class.java)
                modifyAddressCallbackObs.postValue(addressInfo)
            }else{
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    // 判断昵称中是否含有表情
    fun isEmoji(str: String): Boolean {
        // Matches any code point above U+FFFF, which covers most emoji since Java stores them as
        // surrogate pairs; symbols inside the Basic Multilingual Plane are not flagged.
        val emoji = Pattern.compile(
            "[^\\u0000-\\uFFFF]"
        )
        val emojiMatcher = emoji.matcher(str)
        // find succeeds at the first such character anywhere in the string; an empty string gives
        // false.
        return emojiMatcher.find()
    }

    fun addAddressCallbackObs(): MutableLiveData<ItemAddressInfo> {
        return addAddressCallbackObs
    }

    fun modifyAddressCallbackObs(): MutableLiveData<ItemAddressInfo> {
        return modifyAddressCallbackObs
    }

    fun errorMsg(): MutableLiveData<String> {
        return errorMsg
    }
}
