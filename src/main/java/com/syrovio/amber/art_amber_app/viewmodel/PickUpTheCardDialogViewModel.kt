/*
 * Fetches the data a card pickup dialog needs: the user's saved addresses, a newly added address,
 * a postage order and an Alipay payment request. Each method sends one named request through
 * LogicRouter.asynExecute, parses the response in the callback with GsonUtils and posts the result
 * with postValue. Because postValue is used, the callback may run off the main thread, and only
 * the latest pending value reaches observers. The new-address, order and payment methods post a
 * message to a separate error LiveData. The two address-list methods report failure with null or
 * an empty list instead. The methods share no state beyond these observables.
 */
package com.syrovio.amber.art_amber_app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syrovio.amber.art_amber_app.entity.AlipayOrderInfoEntity
import com.syrovio.amber.art_amber_app.entity.PostageOrderInfoEntity
import com.valmelio.businessmudule.entity.ItemAddressInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.GsonUtils
import org.json.JSONObject

class PickUpTheCardDialogViewModel : ViewModel() {

    /**
     * Receives the default address, or null when the request fails or returns no addresses, so
     * observers must handle null despite the non-null type argument.
     */
    val defaultAddressInfoObs = MutableLiveData<ItemAddressInfo>()

    fun queryDefaultAddressInfo() {
        // The user id and token come from the current login info, and both are null when no one is
        // logged in.
        LogicRouter.asynExecute(
            "用户-获取收货地址列表",
            mapOf("access_userid" to getUserLoginInfo()?.id, "access_token" to getUserLoginInfo()?.tokens?.access_token)
        ) {
            if (it.isSuccess()) {
                val addressList = GsonUtils.getMInstance().toArrayList(it.data?.toString() ?: "", ItemAddressInfo::class.java)
                if ((addressList?.size ?: 0) > 0) {
                    // Stays 0 when no address has status 1, so the first address is the fallback:
                    // statuses [0, 1, 0] give index 1, while [0, 0] give index 0.
                    var defaultAddressIndex = 0
                    // status 为 1 表示默认地址
                    addressList?.forEachIndexed { index, address ->
                        if (address.status == 1) {
                            defaultAddressIndex = index
                            return@forEachIndexed
                        }
                    }
                    defaultAddressInfoObs.postValue(addressList?.get(defaultAddressIndex))
                } else {
                    defaultAddressInfoObs.postValue(null)
                }
            } else {
                defaultAddressInfoObs.postValue(null)
            }
        }
    }

    // 取货地址列表监听对象
    val addressListObs = MutableLiveData<Pair<ArrayList<ItemAddressInfo>,Int>>()

    // 获取收货地址列表
    fun getAddressList() {
        LogicRouter.asynExecute(
            "用户-获取收货地址列表",
            mapOf("access_userid" to getUserLoginInfo()?.id, "access_token" to getUserLoginInfo()?.tokens?.access_token)
        ) {
            if (it.isSuccess()) {
                val addressList = GsonUtils.getMInstance().toArrayList(it.data?.toString() ?: "", ItemAddressInfo::class.java)
                // Same selection as in queryDefaultAddressInfo, but it is also reached with an
                // empty or null list.
                var defaultAddressIndex = 0
                // status 为 1 表示默认地址
                if (addressList != null) {
                    addressList.forEachIndexed { index, address ->
                        if(address.status == 1){
                            defaultAddressIndex = index
                            return@forEachIndexed
                        }
                    }
                }
                // Guards the empty list: the index is 0 and the size is 0, so nothing is marked
                // and get() is not called.
                if((addressList?.size ?: 0) > defaultAddressIndex){
                    addressList?.get(defaultAddressIndex)?.isSelected = true
                }
                // The observer gets the list, with the chosen entry already flagged isSelected,
                // together with its index. A null parse becomes an empty list with index 0, the
                // same shape a failed request posts.
                addressListObs.postValue(Pair(addressList ?: ArrayList(),defaultAddressIndex))
            } else {
                addressListObs.postValue(Pair(arrayListOf(), 0))
            }
        }
    }

    // 添加收货地址结果监听对象
    val addNewAddressObs = MutableLiveData<ItemAddressInfo>()

    // 添加收货地址失败监听对象
    val addNewAddressErrObs = MutableLiveData<String>()

    // 添加新的收货地址
    fun addNewAddress(userID: String,token: String,name: String,phone: String,province: String,address: String) {
        // Uses the caller's user id and token rather than the login info, and always sends status
        // "1", so the new address is submitted as the default.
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
                val addresInfo = GsonUtils.getMInstance().toObject(it.data.toString(),ItemAddressInfo::class.java)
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

    //  普通邮寄订单结果监听对象
    val createOrderObs = MutableLiveData<Pair<PostageOrderInfoEntity, Boolean>>()

    //  普通邮寄订单失败结果监听对象
    val createOrderErrObs = MutableLiveData<String>()

    // 创建普通邮寄订单
    fun createPostageOrder(specialId: String?,addressInfo: ItemAddressInfo?, cardNo: String?, cardCode: String?, alipay: Boolean) {
        // With org.json, putting a null value removes the key, so a null specialId, cardNo or
        // cardCode, or a null addressInfo's name and phone, is left out of the body.
        val orderParams = JSONObject()
        orderParams.put("specialId", specialId)// 详情ID
        orderParams.put("name", addressInfo?.name)
        orderParams.put("phone", addressInfo?.phone)
        // Province and street are joined with one space, and each null becomes empty: ("Zhejiang",
        // "Road 1") gives "Zhejiang Road 1", and a null addressInfo gives a single space.
        orderParams.put("address", "${addressInfo?.province ?: ""} ${addressInfo?.address ?: ""}")
        orderParams.put("expressFeeType", "pass")
        orderParams.put("cardNo", cardNo)
        orderParams.put("cardCode", cardCode)
        LogicRouter.asynExecute("PASS卡包-战队PASS卡-领取实体卡-支付邮费", orderParams.toString()) {
            if (it.isSuccess()) {
                val createOrderResult = GsonUtils.getMInstance()
                    .toObject(it.data?.toString() ?: "", PostageOrderInfoEntity::class.java)
                if (createOrderResult == null) {
                    createOrderErrObs.postValue(
                        BaseApplication.getInstance().applicationContext.getResourceString(
                            R.string.data_format_err_msg
                        )
                    )
                } else {
                    // The alipay flag is not sent to the server; it is only handed back with the
                    // parsed order so the observer can branch on it.
                    createOrderObs.postValue(Pair(createOrderResult, alipay))
                }
            } else {
                createOrderErrObs.postValue(it.data?.toString() ?: "")
            }
        }
    }

    /**
     * Receives the parsed payment order, while its error counterpart receives either the localized
     * data-format message or the response text.
     */
    val alipayOrderInfoObs = MutableLiveData<AlipayOrderInfoEntity>()

    val alipayOrderInfoErrObs = MutableLiveData<String>()

    // 根据普通邮寄订单去请求支付详情
    fun getAlipayOrderInfo(eagerPrice: String, buyOrder: String) {
        val params = JSONObject()
        // Left out of the body when no one is logged in; the remaining fixed fields tag the
        // request as an Android Alipay payment for an express fee.
        params.put("userUuid", getUserLoginInfo()?.id)
        params.put("payOS", "android")
        params.put("eagerPrice", eagerPrice) // 金额
        params.put("buyOrder", buyOrder) // 商品订单号
        params.put("targetSys", "Alipay 2.0")
        params.put("platForm", "android")
        params.put("salesChannel", "card")
        params.put("businessType", "expressFee")
        LogicRouter.asynExecute("APP支付-请求封藏下单", params.toString()) {
            if (it.isSuccess()) {
                val baseOrderEntity = GsonUtils.getMInstance()
                    .toObject(it.data?.toString() ?: "", AlipayOrderInfoEntity::class.java)
                if (baseOrderEntity == null) {
                    alipayOrderInfoErrObs.postValue(
                        BaseApplication.getInstance().applicationContext.getResourceString(
                            R.string.data_format_err_msg
                        )
                    )
                } else {
                    alipayOrderInfoObs.postValue(baseOrderEntity)
                }
            } else {
                alipayOrderInfoErrObs.postValue(it.data?.toString() ?: "")
            }
        }
    }

}
