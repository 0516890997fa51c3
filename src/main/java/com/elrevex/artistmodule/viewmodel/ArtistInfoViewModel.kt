/*
 * Runs two independent fetches. Each posts its decoded reply to a public MutableLiveData or its
 * failure text to the shared errorMessage, so an observer of errorMessage cannot tell which fetch
 * failed. Values are delivered with postValue, which works from any thread.
 */
package com.elrevex.artistmodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.artistmodule.entity.OnSalePass
import com.elrevex.artistmodule.entity.UserAccountEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter

/**
 * The creator home page's own view model: the logged-in user's account (artist status and member
 * opening) and the passes on sale, which decide how a new post is published.
 */
class ArtistInfoViewModel : ViewModel() {
    val errorMessage = MutableLiveData<String>()
    val onSalePassList = MutableLiveData<List<OnSalePass>>()
    val userAccount = MutableLiveData<UserAccountEntity>()

    fun fetchUserAccount() {
        val loginInfo = getUserLoginInfo()
        // Credentials come from getUserLoginInfo at call time; with no login, both go out as null.
        LogicRouter.asynExecute("我的 - 订阅+作品数+pass卡+金币", mapOf(
            "access_token" to loginInfo?.tokens?.access_token,
            "access_userid" to loginInfo?.id,
        ), {
            if (it.isSuccess) {
                // An empty data string makes Gson return null, and then nothing is posted.
                Gson().fromJson(it.data?.toString() ?: "", UserAccountEntity::class.java)?.let { account -> userAccount.postValue(account) }
            } else {
                errorMessage.postValue(it.data.toString())
            }
        })
    }

    fun fetchOnSalePassList() {
        LogicRouter.asynExecute("app-获取用户已发布的pass", callback = {
            if (it.isSuccess) {
                val type = object : TypeToken<List<OnSalePass>>() {}.type
                // An empty reply posts an empty list rather than nothing.
                onSalePassList.postValue(Gson().fromJson(it.data?.toString() ?: "", type) ?: emptyList())
            } else {
                errorMessage.postValue(it.data.toString())
            }
        })
    }
}
