/*
 * Calls the followed-list and unfollow operations through LogicRouter with credentials the page
 * passes each time. Each outcome goes to a public MutableLiveData that pages can both observe and
 * set. No state is kept between calls.
 */
package com.elrevex.minemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.minemodule.entity.FocusOnPersonInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.logicroutermodule.LogicRouter

/**
 * The people the user follows (artists or users), a page at a time by timestamp, and unfollowing
 * one. A failed call posts its message to toastData.
 */
class FocusOnViewModel : ViewModel() {

    val personListData = MutableLiveData<List<FocusOnPersonInfo>>()
    val toastData = MutableLiveData<String>()
    val removeData = MutableLiveData<String>()

    fun loadPersons(userId: String, token: String, type: String, timestamp: Long) {
        LogicRouter.asynExecute("我的-获取关注列表", mapOf(
            "access_userid" to userId,
            "access_token" to token,
            "type" to type,
            "timestamp" to timestamp
        )) {
            if (it.isSuccess()) {
                val listType = object : TypeToken<List<FocusOnPersonInfo>>() {}.type
                // Each result replaces personListData. Null data is parsed as "[]" and gives an
                // empty list.
                personListData.value = Gson().fromJson<List<FocusOnPersonInfo>>(it.data?.toString() ?: "[]", listType) ?: emptyList()
            } else {
                toastData.value = it.data.toString()
            }
        }
    }

    fun cancelFocus(userId: String, token: String, targetId: String) {
        LogicRouter.asynExecute("艺术家-取消关注信息", mapOf(
            "access_userid" to userId,
            "access_token" to token,
            "targetId" to targetId
        )) {
            if (it.isSuccess()) {
                // On success only the target's id is posted, and the page removes the matching row
                // itself.
                removeData.value = targetId
            } else {
                toastData.value = it.data.toString()
            }
        }
    }
}
