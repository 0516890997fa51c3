package com.elrevex.minemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.minemodule.entity.ItemPrizeInfoEntity
import com.elrevex.minemodule.entity.MyExchangeInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.businessmudule.entity.ItemAddressInfo
import com.valmelio.logicroutermodule.LogicRouter

/**
 * My prizes and exchanges: the exchanges page by page ("card" or "point"), the real prizes won,
 * and claiming one: the addresses to send it to (the default one preselected), a new address, and
 * the claim itself. Failures post their message to errorMessage and errorData.
 */
class MyExchangeViewModel : ViewModel() {
    val errorMessage = MutableLiveData<String>()
    val errorData = errorMessage
    val exchangeInfo = MutableLiveData<MyExchangeInfo>()
    val prizeListData = MutableLiveData<List<ItemPrizeInfoEntity>>()
    val addressListData = MutableLiveData<Pair<ArrayList<ItemAddressInfo>, Int>>()
    val addAddressResult = MutableLiveData<ItemAddressInfo>()
    val exchangeResult = MutableLiveData<Boolean>()
    val miniProgramData = MutableLiveData<Pair<String, String?>>()

    private fun <T> read(name: String, params: Map<String, Any?>, type: java.lang.reflect.Type, into: (T) -> Unit) {
        LogicRouter.asynExecute(name, params) {
            val data: T? = if (it.isSuccess()) runCatching { Gson().fromJson<T>(it.data?.toString() ?: "", type) }.getOrNull() else null
            if (data != null) into(data) else errorMessage.value = if (it.isSuccess()) "" else it.data?.toString() ?: ""
        }
    }

    fun loadMyExchangeList(userId: String, token: String, type: String, page: Int, size: Int) =
        read<MyExchangeInfo>("我的&他的-兑换信息-兑换列表", mapOf("access_userid" to userId, "access_token" to token, "user_id" to userId,
            "type" to type, "page" to page, "size" to size), MyExchangeInfo::class.java) { exchangeInfo.value = it }

    fun loadPrizeList(userId: String, token: String) =
        read<List<ItemPrizeInfoEntity>>("奖品-获取我的奖品列表", mapOf("access_userid" to userId, "access_token" to token, "userId" to userId),
            object : TypeToken<List<ItemPrizeInfoEntity>>() {}.type) { prizeListData.value = it }

    /** The addresses a prize can be sent to, with the index of the default one (status 1), else the first. */
    fun queryExchangeInfo(userId: String, token: String) =
        read<ArrayList<ItemAddressInfo>>("用户-获取收货地址列表", mapOf("access_userid" to userId, "access_token" to token),
            object : TypeToken<ArrayList<ItemAddressInfo>>() {}.type) { list ->
            addressListData.value = Pair(list, list.indexOfFirst { it.status == 1 }.coerceAtLeast(0))
        }

    fun addAddress(userId: String, token: String, name: String, phone: String, province: String, address: String) =
        read<ItemAddressInfo>("用户-收货地址-新增收货地址", mapOf("access_userid" to userId, "access_token" to token, "name" to name,
            "phone" to phone, "province" to province, "address" to address, "status" to "1"), ItemAddressInfo::class.java) { addAddressResult.value = it }

    fun exchangePrize(userId: String, token: String, prizeId: String, addressId: String) {
        LogicRouter.asynExecute("我的-奖品-兑换-兑换实物奖品", mapOf("access_userid" to userId, "access_token" to token, "id" to prizeId, "addressId" to addressId)) {
            if (it.isSuccess()) exchangeResult.value = true else errorMessage.value = it.data?.toString() ?: ""
        }
    }

    /** The mini program's pass list, where prizes are won. */
    fun requestMiniProgram() {
        miniProgramData.value = Pair("pass", "page/passList/passList?appname=APPAmberCollector")
    }
}
