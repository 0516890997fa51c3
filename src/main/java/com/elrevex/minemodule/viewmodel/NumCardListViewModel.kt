/*
 * Requests the number-card list by activity through LogicRouter with the caller's credentials. It
 * publishes the list, or the failure text, through private LiveData that getter functions expose.
 * The card and vote number holders also have getters the page can observe.
 */
package com.elrevex.minemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.minemodule.entity.ItemNumCardListEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.logicroutermodule.LogicRouter

/**
 * The user's number cards by activity (「数字卡片-获取不同活动下的数字卡片列表」). The card and vote numbers of
 * an activity have no operation name or path in the tree: their requests send nothing and the page keeps
 * its placeholder.
 */
class NumCardListViewModel : ViewModel() {
    private val messageData = MutableLiveData<String>()
    private val numCardListData = MutableLiveData<ArrayList<ItemNumCardListEntity>>()
    private val cardNumberData = MutableLiveData<String>()
    private val voteNumberData = MutableLiveData<String>()

    fun messageData(): MutableLiveData<String> = messageData
    fun numCardListData(): MutableLiveData<ArrayList<ItemNumCardListEntity>> = numCardListData
    fun cardNumberData(): MutableLiveData<String> = cardNumberData
    fun voteNumberData(): MutableLiveData<String> = voteNumberData

    fun requestNumCardList(userId: String, accessToken: String) {
        // Each call replaces the whole list; there is no paging parameter.
        LogicRouter.asynExecute("数字卡片-获取不同活动下的数字卡片列表", mapOf("access_userid" to userId, "access_token" to accessToken)) {
            if (it.isSuccess()) {
                val type = object : TypeToken<ArrayList<ItemNumCardListEntity>>() {}.type
                // A null parse result is replaced by a new empty ArrayList, so a null result still
                // posts a list.
                numCardListData.value = Gson().fromJson<ArrayList<ItemNumCardListEntity>>(it.data?.toString() ?: "", type) ?: arrayListOf()
            } else {
                // Null data posts empty text.
                messageData.value = it.data?.toString() ?: ""
            }
        }
    }

    fun requestCardNumber(userId: String, accessToken: String, cardId: String, day: String, time: String) {}

    fun requestVoteNumber(userId: String, accessToken: String, voteId: String, day: String, time: String) {}
}
