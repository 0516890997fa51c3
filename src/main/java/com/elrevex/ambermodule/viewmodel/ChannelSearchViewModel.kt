/*
 * Runs a keyword search for channels through LogicRouter with the logged-in user's id and token,
 * and posts the parsed page to a LiveData the view observes. Results come back in the router's
 * callback, and postValue can be called from any thread.
 */
package com.elrevex.ambermodule.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.ambermodule.entity.BuyViewingEntity
import com.elrevex.ambermodule.entity.ChannelListEntity
import com.elrevex.resourcelib.utils.UserUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.logicroutermodule.LogicRouter

/**
 * The channels found for a keyword (「琥珀-琥珀频道搜索列表」); an answer with none is an empty list,
 * a failed one posts nothing.
 */
class ChannelSearchViewModel : ViewModel() {
    private val channels = MutableLiveData<List<ChannelListEntity>>()
    private val buyViewing = MutableLiveData<BuyViewingEntity>()

    fun channels(): LiveData<List<ChannelListEntity>> = channels

    fun buyViewing(): LiveData<BuyViewingEntity> = buyViewing

    fun search(page: String, keyword: String) {
        // With no login, nothing is sent and nothing is posted, so observers keep their last list.
        val user = UserUtils.getLoginInfo() ?: return
        LogicRouter.asynExecute("琥珀-琥珀频道搜索列表", mapOf(
            "access_userid" to user.id, "access_token" to user.tokens.access_token, "keyword" to keyword, "pageNum" to page
        )) {
            if (it.isSuccess()) {
                val type = object : TypeToken<List<ChannelListEntity>>() {}.type
                // A body that is not a JSON array of channels makes Gson throw, and runCatching
                // turns that into null. A null body becomes "", which Gson also reads as null.
                val list = runCatching { Gson().fromJson<List<ChannelListEntity>>(it.data?.toString() ?: "", type) }.getOrNull()
                // Both an unreadable page and a missing page post an empty list, so observers
                // cannot tell them apart from a page with no results.
                channels.postValue(list ?: emptyList())
            }
        }
    }
}
