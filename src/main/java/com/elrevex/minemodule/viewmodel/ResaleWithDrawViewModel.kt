/*
 * One LogicRouter call sends the login id and token with the page number and size. The callback
 * sets the decoded page on resultLiveData or the message on errorLiveData, both public.
 */
package com.elrevex.minemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.minemodule.entity.ResaleWithDrawEntity
import com.elrevex.resourcelib.utils.UserUtils
import com.google.gson.Gson
import com.valmelio.logicroutermodule.LogicRouter

/**
 * The logged-in user's withdrawal records of resale income, a page at a time; a failed call posts
 * its message to errorLiveData.
 */
class ResaleWithDrawViewModel : ViewModel() {

    val resultLiveData = MutableLiveData<ResaleWithDrawEntity>()
    val errorLiveData = MutableLiveData<String>()

    fun fetchPage(pageNum: Int, pageSize: Int) {
        LogicRouter.asynExecute("账户-我的钱包-转售收益-提现列表", mapOf(
            "access_userid" to UserUtils.getLoginInfo()?.id,
            "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
            "pageNum" to pageNum,
            "pageSize" to pageSize
        )) {
            if (it.isSuccess()) {
                // A success posts a page even without data: null data becomes "{}", which decodes
                // to default fields, and a null decode falls back to a new ResaleWithDrawEntity().
                resultLiveData.value = Gson().fromJson(it.data?.toString() ?: "{}", ResaleWithDrawEntity::class.java)
                    ?: ResaleWithDrawEntity()
            } else {
                errorLiveData.value = it.data.toString()
            }
        }
    }
}
