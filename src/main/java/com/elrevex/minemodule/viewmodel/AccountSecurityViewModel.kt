/*
 * Gives the account-security page its own names for the inherited profile view model's observables
 * and loaders. Each member only forwards to a PersonalInfoReversionViewModel member and keeps no
 * state of its own.
 */
package com.elrevex.minemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import com.elrevex.minemodule.entity.PersonInfo

/** The account-security list's data: the profile page's, under the names that page reads. */
class AccountSecurityViewModel : PersonalInfoReversionViewModel() {
    fun messageObs(): MutableLiveData<String> = errorMsgObs()
    fun personInfoObs(): MutableLiveData<PersonInfo> = wechatBindObs()
    fun realNameObs(): MutableLiveData<Boolean> = realNameSuccessObs()
    fun loadBindInfo(id: String, token: String) = loadData(id, token)
    fun bindWeChatAccount(id: String, token: String, phone: String, unionId: String, openId: String) =
        bindWechat(id, token, phone, unionId, openId)
}
