/*
 * Each request takes the user's id and token from the caller and reports through three LiveData:
 * the parsed code list, a submit flag that is only ever set to true, and a toast. Both requests
 * use that one toast, which carries the reply's data text on failure.
 */
package com.elrevex.creator.viewmodel.copyright

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.creator.entity.ItemCopyrightCodeEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.logicroutermodule.LogicRouter

/**
 * The copyright code wallet: the user's codes (「封藏-版权码钱包-获取我的版权码列表」) and using one on a work
 * (「封藏-版权码钱包-版权码核销」).
 */
class CopyrightCodeViewModel : ViewModel() {
    /**
     * Replaced as a whole on each successful list request.
     */
    private val codes = MutableLiveData<ArrayList<ItemCopyrightCodeEntity>>()
    private val submitted = MutableLiveData<Boolean>()
    private val toast = MutableLiveData<String>()

    fun getCodeList(): LiveData<ArrayList<ItemCopyrightCodeEntity>> = codes
    fun getSubmitSuccess(): LiveData<Boolean> = submitted
    fun getToastMsg(): LiveData<String> = toast

    fun requestCodeList(userId: String, token: String) {
        LogicRouter.asynExecute("封藏-版权码钱包-获取我的版权码列表", mapOf("access_userid" to userId, "access_token" to token)) {
            if (it.isSuccess()) {
                // The TypeToken keeps the element type, so Gson builds ItemCopyrightCodeEntity
                // objects rather than generic maps.
                val list: ArrayList<ItemCopyrightCodeEntity>? = Gson().fromJson(it.data?.toString() ?: "",
                    object : TypeToken<ArrayList<ItemCopyrightCodeEntity>>() {}.type)
                // A null parse still posts, as an empty list, so a success always reaches
                // observers.
                codes.postValue(list ?: arrayListOf())
            } else {
                toast.postValue(it.data?.toString() ?: "")
            }
        }
    }

    fun submitCode(code: String, userId: String, token: String) {
        LogicRouter.asynExecute("封藏-版权码钱包-版权码核销", mapOf("code" to code, "access_userid" to userId, "access_token" to token)) {
            // A successful use does not reload the list here; the list changes only when
            // requestCodeList runs again.
            if (it.isSuccess()) submitted.postValue(true) else toast.postValue(it.data?.toString() ?: "")
        }
    }
}
