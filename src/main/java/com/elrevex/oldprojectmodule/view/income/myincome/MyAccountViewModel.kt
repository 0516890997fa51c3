/*
 * Fetches the user's account summary through the same LogicRouter operation the music income
 * screen uses, and publishes the Gson-parsed UserAccountEntity to observers. Failures post the
 * router's data as text to errorMsg.
 */
package com.elrevex.oldprojectmodule.view.income.myincome

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.elrevex.oldprojectmodule.entity.UserAccountEntity
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter

class MyAccountViewModel : ViewModel() {

    private var errorMsg = MutableLiveData<String>()
    private var userAccountEntity = MutableLiveData<UserAccountEntity>()

    private var depositInfoObs = MutableLiveData<Pair<String, Boolean>>()

    //获取个人金额账户
    fun getUserAccount() {

        val accessToken = getUserLoginInfo()?.tokens?.access_token
        val userId = getUserLoginInfo()?.id

        LogicRouter.asynExecute(
            "我的 - 订阅+作品数+pass卡+金币",
            mapOf(
                Pair("access_token", accessToken),
                Pair("access_userid", userId),
            ),
        ) { logicTransferData ->
            if (logicTransferData.isSuccess()) {
                // The full payload maps onto UserAccountEntity. A null payload becomes "", which
                // Gson parses to null, and that null is posted as the value.
                val data = Gson().fromJson(
                    logicTransferData.data?.toString() ?: "",
                    UserAccountEntity::class.java
                )
                userAccountEntity.postValue(data)
            } else {
                errorMsg.postValue(logicTransferData.data.toString())
            }
        }
    }

    /**
     * Returns the mutable LiveData. MyAccountPageActivity both observes it and reads its current
     * value for its withdraw checks.
     */
    fun userAccountEntityResult(): MutableLiveData<UserAccountEntity> {
        return userAccountEntity
    }

}
