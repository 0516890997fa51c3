/*
 * Sends a keyword search over the followed list and an unfollow through LogicRouter, each by
 * operation name with the caller's credentials. Each callback becomes a value on a LiveData the
 * page observes. Apart from its three LiveData holders the view model keeps no state, so the page
 * passes the credentials, type, timestamp and keyword on every call, and the calls may come in any
 * order.
 */
package com.elrevex.minemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.minemodule.entity.FocusOnPersonInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.logicroutermodule.LogicRouter

/**
 * Searching the people the user follows (artists or users) by a keyword, a page at a time by
 * timestamp, and unfollowing one; the same operations as FocusOnViewModel. A failed call posts
 * its message to messageLiveData.
 */
class FocusOnSearchViewModel : ViewModel() {

    private val personsLiveData = MutableLiveData<List<FocusOnPersonInfo>>()
    private val messageLiveData = MutableLiveData<String>()
    private val removedPositionLiveData = MutableLiveData<String>()

    fun personsLiveData(): MutableLiveData<List<FocusOnPersonInfo>> = personsLiveData

    fun messageLiveData(): MutableLiveData<String> = messageLiveData

    fun removedPositionLiveData(): MutableLiveData<String> = removedPositionLiveData

    /**
     * The timestamp passed in chooses which page comes back. Each result replaces personsLiveData;
     * nothing is appended here.
     */
    fun searchPersons(userId: String, token: String, type: String, timestamp: Long, keyword: String) {
        LogicRouter.asynExecute("我的-获取关注列表", mapOf(
            "access_userid" to userId,
            "access_token" to token,
            "type" to type,
            "timestamp" to timestamp,
            "keyword" to keyword
        )) {
            if (it.isSuccess()) {
                val listType = object : TypeToken<List<FocusOnPersonInfo>>() {}.type
                // Null data is parsed as "[]", so an empty search posts an empty list rather than
                // no update.
                personsLiveData.value = Gson().fromJson<List<FocusOnPersonInfo>>(it.data?.toString() ?: "[]", listType) ?: emptyList()
            } else {
                messageLiveData.value = it.data.toString()
            }
        }
    }

    fun cancelFocusOn(userId: String, token: String, targetId: String) {
        LogicRouter.asynExecute("艺术家-取消关注信息", mapOf(
            "access_userid" to userId,
            "access_token" to token,
            "targetId" to targetId
        )) {
            if (it.isSuccess()) {
                // Carries the unfollowed target's id, not a row index, so the page must find the
                // matching row itself.
                removedPositionLiveData.value = targetId
            } else {
                messageLiveData.value = it.data.toString()
            }
        }
    }
}
