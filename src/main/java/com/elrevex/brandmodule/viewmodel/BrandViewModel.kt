/*
 * Loads the brand list through LogicRouter and posts either the parsed list to brandList or a
 * message to toastMessage, both with postValue.
 */
package com.elrevex.brandmodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.brandmodule.entity.BrandInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.logicroutermodule.LogicRouter

/**
 * The brands of the brand hall (「首页-品牌馆信息」); a failure's message goes to toastMessage.
 */
class BrandViewModel : ViewModel() {
    val brandList = MutableLiveData<ArrayList<BrandInfo>>()
    val toastMessage = MutableLiveData<String>()

    fun loadBrandList(userId: String, token: String) {
        LogicRouter.asynExecute("首页-品牌馆信息", mapOf("access_userid" to userId, "access_token" to token)) {
            if (it.isSuccess()) {
                // The TypeToken keeps the element type, so Gson builds BrandInfo objects rather
                // than plain maps.
                val type = object : TypeToken<ArrayList<BrandInfo>>() {}.type
                runCatching { Gson().fromJson<ArrayList<BrandInfo>>(it.data?.toString() ?: "", type) }
                    .onSuccess { list -> brandList.postValue(list ?: ArrayList()) }
                    .onFailure { e -> toastMessage.postValue(e.message ?: e.toString()) }
            } else {
                toastMessage.postValue(it.data.toString())
            }
        }
    }
}
