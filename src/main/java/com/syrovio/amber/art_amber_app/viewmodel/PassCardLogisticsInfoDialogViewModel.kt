/*
 * Sends three LogicRouter requests and posts each outcome from its callback to LiveData. The
 * address list comes with its default address marked selected; adding an address yields the
 * created address or an error text; changing an address yields success or an error text. The
 * methods do not depend on each other, and no state is kept apart from the LiveData values.
 */
package com.syrovio.amber.art_amber_app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valmelio.businessmudule.entity.ItemAddressInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.GsonUtils

/**
 * The view model of PassCardLogisticsInfoDialog: the address list, a new address, and the change of the address a
 * claimed physical card is sent to.
 */
class PassCardLogisticsInfoDialogViewModel : ViewModel() {

    // 取货地址列表监听对象 (list, index of the default address)
    val addressListObs = MutableLiveData<Pair<ArrayList<ItemAddressInfo>, Int>>()

    // 添加收货地址结果监听对象
    val addNewAddressObs = MutableLiveData<ItemAddressInfo>()

    // 添加收货地址失败监听对象
    val addNewAddressErrObs = MutableLiveData<String>()

    // 更改收货地址成功
    val changeAddressObs = MutableLiveData<Boolean>()

    // 更改收货地址失败
    val changeAddressErrObs = MutableLiveData<String>()

    // 获取收货地址列表
    fun getAddressList() {
        // The login id and token are each read twice and are null when no user is logged in; the
        // request is sent anyway.
        LogicRouter.asynExecute(
            "用户-获取收货地址列表",
            mapOf("access_userid" to getUserLoginInfo()?.id, "access_token" to getUserLoginInfo()?.tokens?.access_token)
        ) {
            if (it.isSuccess()) {
                val addressList = GsonUtils.getMInstance().toArrayList(it.data?.toString() ?: "", ItemAddressInfo::class.java)
                // The index starts at 0, so the first address is selected when none has status 1.
                // When several do, the last one wins: statuses 0, 1, 1 give index 2.
                var defaultAddressIndex = 0
                // status 为 1 表示默认地址
                addressList?.forEachIndexed { index, address ->
                    if (address.status == 1) defaultAddressIndex = index
                }
                // This check guards against a null or empty list, where index 0 does not exist.
                if ((addressList?.size ?: 0) > defaultAddressIndex) {
                    addressList?.get(defaultAddressIndex)?.isSelected = true
                }
                addressListObs.postValue(Pair(addressList ?: ArrayList(), defaultAddressIndex))
            } else {
                // A failure posts an empty list with index 0 and no error text.
                addressListObs.postValue(Pair(arrayListOf(), 0))
            }
        }
    }

    // 添加新的收货地址
    fun addNewAddress(userID: String, token: String, name: String, phone: String, province: String, address: String) {
        // Each new address is sent with status "1", the value that getAddressList treats as the
        // default.
        LogicRouter.asynExecute(
            "用户-收货地址-新增收货地址",
            mapOf(
                "access_userid" to userID,
                "access_token" to token,
                "name" to name,
                "phone" to phone,
                "province" to province,
                "address" to address,
                "status" to "1"
            )
        ) {
            if (it.isSuccess()) {
                val addresInfo = GsonUtils.getMInstance().toObject(it.data?.toString() ?: "", ItemAddressInfo::class.java)
                // A success whose data does not parse into an address is reported as a format
                // error rather than posting null.
                if (addresInfo == null) {
                    addNewAddressErrObs.postValue(BaseApplication.getInstance().applicationContext.getResourceString(R.string.data_format_err_msg))
                } else {
                    addNewAddressObs.postValue(addresInfo)
                }
            } else {
                addNewAddressErrObs.postValue(it.data?.toString() ?: "")
            }
        }
    }

    // PASS列表-领取PASS-物流-更改收货地址
    fun changeAddress(specialId: String?, cardCode: String?, phone: String?, name: String?, address: String) {
        // Null arguments are sent as empty strings, while address is passed as it is.
        LogicRouter.asynExecute(
            "PASS列表-领取PASS-物流-更改收货地址",
            mapOf(
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "specialId" to (specialId ?: ""),
                "cardCode" to (cardCode ?: ""),
                "phone" to (phone ?: ""),
                "name" to (name ?: ""),
                "address" to address
            )
        ) {
            if (it.isSuccess()) {
                // Only true is ever posted here; failures go to changeAddressErrObs instead.
                changeAddressObs.postValue(true)
            } else {
                changeAddressErrObs.postValue(it.data?.toString() ?: "")
            }
        }
    }
}
