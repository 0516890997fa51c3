/*
 * Fetches the logged-in user's account balances through LogicRouter and exposes them as LiveData.
 * loadAccount is the only entry point. Its callback either parses the reply into accountEntity or
 * puts the reply's data text into toastMessage.
 */
package com.elrevex.minemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.minemodule.entity.AccountEntity
import com.elrevex.resourcelib.utils.UserUtils
import com.google.gson.Gson
import com.valmelio.logicroutermodule.LogicRouter

/**
 * The account page's balances (operate, viewing, copyright, deposit, frozen), from
 * 我的-账户-获取用户账户各项余额接口; a failed call posts its message to toastMessage.
 */
class AccountViewModel : ViewModel() {

    private val toastMessage = MutableLiveData<String>()
    private val accountEntity = MutableLiveData<AccountEntity>()

    fun toastMessage(): MutableLiveData<String> = toastMessage

    fun accountEntity(): MutableLiveData<AccountEntity> = accountEntity

    fun loadAccount() {
        LogicRouter.asynExecute(
            "我的-账户-获取用户账户各项余额接口",
            mapOf("user_uuid" to UserUtils.getLoginInfo()?.id)
        ) {
            if (it.isSuccess()) {
                // A null parse result posts nothing, so the previous balances stay in place.
                Gson().fromJson<AccountEntity>(it.data?.toString(), AccountEntity::class.java)?.let { accountEntity.value = it }
            } else {
                toastMessage.value = it.data.toString()
            }
        }
    }
}
