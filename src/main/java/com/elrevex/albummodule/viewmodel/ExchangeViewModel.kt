/*
 * Drives an album's prize exchange. Each loader sends the user id and token from user(), plus its
 * own keys, to a named logic through LogicRouter and posts the answer to one LiveData. The four
 * list loads share requestList, which parses with the given Type and posts an empty list when
 * parsing fails. addAddress and createExchangeOrder handle their own answers, and a failure of any
 * call goes to errorMessage.
 */
package com.elrevex.albummodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.albummodule.entity.AlbumForExchange
import com.elrevex.albummodule.entity.CardAuthorInfo
import com.elrevex.albummodule.entity.ItemExchangeHistory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.businessmudule.entity.ItemAddressInfo
import com.valmelio.logicroutermodule.LogicRouter
import java.lang.reflect.Type

/**
 * The prize exchange of an album: the prizes (「专辑详情-兑换商城列表」), who exchanged what
 * (「跑马灯-盲盒兑换记录列表」), the holders of a missing card (「专辑-索要卡片-卡片拥有者列表」), the
 * shipping address (the user's addresses, or a new one, which is then the chosen one) and the
 * exchange itself (「专辑-卡片-兑换奖品」). A failure's message goes to errorMessage.
 */
class ExchangeViewModel : ViewModel() {
    val exchangeList = MutableLiveData<ArrayList<AlbumForExchange>>()
    val historyList = MutableLiveData<ArrayList<ItemExchangeHistory>>()
    val addressList = MutableLiveData<ArrayList<ItemAddressInfo>>()
    val selectedAddress = MutableLiveData<ItemAddressInfo>()
    /**
     * Only ever posted true, once for each successful exchange.
     */
    val exchangeSuccess = MutableLiveData<Boolean>()
    val authorList = MutableLiveData<ArrayList<CardAuthorInfo>>()
    val errorMessage = MutableLiveData<String>()

    fun loadExchangeList(userId: String, token: String, albumId: String) {
        // Adding the special_id pair to user()'s two keys gives a new three-key map.
        requestList("专辑详情-兑换商城列表", user(userId, token) + ("special_id" to albumId),
            object : TypeToken<ArrayList<AlbumForExchange>>() {}.type, exchangeList)
    }

    fun loadExchangeHistory(userId: String, token: String, albumId: String) {
        requestList("跑马灯-盲盒兑换记录列表", user(userId, token) + ("special_id" to albumId),
            object : TypeToken<ArrayList<ItemExchangeHistory>>() {}.type, historyList)
    }

    /** An exchangeable prize was tapped: the user's addresses are fetched, to ship it to. */
    fun exchangeItem(userId: String, token: String) {
        // No album key is sent: only id and token.
        requestList("用户-获取收货地址列表", user(userId, token), object : TypeToken<ArrayList<ItemAddressInfo>>() {}.type, addressList)
    }

    fun askForCards(userId: String, token: String, cardIds: String) {
        requestList("专辑-索要卡片-卡片拥有者列表", user(userId, token) + ("card_ids" to cardIds),
            object : TypeToken<ArrayList<CardAuthorInfo>>() {}.type, authorList)
    }

    fun addAddress(userId: String, token: String, name: String, phone: String, province: String, address: String) {
        // status is sent as "0" for every new address.
        LogicRouter.asynExecute("用户-收货地址-新增收货地址", user(userId, token) + mapOf(
            "name" to name, "phone" to phone, "province" to province, "address" to address, "status" to "0"
        )) {
            if (it.isSuccess()) {
                val info = runCatching { Gson().fromJson(it.data?.toString() ?: "", ItemAddressInfo::class.java) }.getOrNull()
                // A success whose body does not parse as an address is reported through
                // errorMessage with the raw text, not through selectedAddress.
                if (info != null) selectedAddress.postValue(info) else errorMessage.postValue(it.data.toString())
            } else {
                // A null failure body is posted as an empty message.
                errorMessage.postValue(it.data?.toString() ?: "")
            }
        }
    }

    fun createExchangeOrder(userId: String, token: String, albumId: String, prizeId: String, addressId: String) {
        LogicRouter.asynExecute("专辑-卡片-兑换奖品", user(userId, token) + mapOf(
            "special_id" to albumId, "prize_id" to prizeId, "address_id" to addressId
        )) {
            // Only success or failure matters here; the body of a successful answer is not parsed.
            if (it.isSuccess()) exchangeSuccess.postValue(true) else errorMessage.postValue(it.data.toString())
        }
    }

    private fun user(userId: String, token: String) = mapOf("access_userid" to userId, "access_token" to token)

    /**
     * T is erased at runtime, so the element type comes from the type argument, which must
     * describe ArrayList<T> for target.
     */
    private fun <T> requestList(name: String, params: Map<String, String>, type: Type, target: MutableLiveData<ArrayList<T>>) {
        LogicRouter.asynExecute(name, params) {
            if (it.isSuccess()) {
                // An empty or unparsable body yields null here and is posted as an empty list, so
                // a failed parse looks like no items.
                val list = runCatching { Gson().fromJson<ArrayList<T>>(it.data?.toString() ?: "", type) }.getOrNull()
                target.postValue(list ?: ArrayList())
            } else {
                // Failures of all four list calls share errorMessage.
                errorMessage.postValue(it.data.toString())
            }
        }
    }
}
