/*
 * Loads the logged-in user's hidden special chat list. queryHideList calls LogicRouter with the
 * user's id and token. It pulls the hiddenSpecialList array out of the JSON reply, has Gson turn
 * it into ItemSpecialChatEntity items, and posts them to hideChatListObs. A router failure posts
 * the raw failure data to errObs instead.
 */
package com.elrevex.chatmodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.chatmodule.entity.ItemSpecialChatEntity
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import org.json.JSONObject

class HideChatListViewModel : ViewModel() {
    val hideChatListObs: MutableLiveData<ArrayList<ItemSpecialChatEntity>> = MutableLiveData()
    val errObs: MutableLiveData<String> = MutableLiveData()

    /**
     * 获取已隐藏的Special聊天列表
     */
    fun queryHideList() {
        LogicRouter.asynExecute(
            "IM-PASS列表-隐藏的PASS列表",
            mapOf("access_userid" to getUserLoginInfo()?.id, "access_token" to getUserLoginInfo()?.tokens?.access_token)
        ) {
            if (it.isSuccess()) {
                try {
                    // optJSONArray gives null when the key is absent. json.toString() then yields
                    // "null", which Gson parses to null, so a null list can reach hideChatListObs
                    // rather than an empty one.
                    val json = JSONObject(it.data.toString()).optJSONArray("hiddenSpecialList")
                    val type = object : TypeToken<ArrayList<ItemSpecialChatEntity>>() {}.type
                    val model = Gson().fromJson<ArrayList<ItemSpecialChatEntity>>(json.toString(), type)
                    hideChatListObs.postValue(model)
                } catch (e: Exception) {
                    // Malformed JSON falls back to an empty list, so parse errors never reach
                    // errObs.
                    hideChatListObs.postValue(ArrayList())
                }
            } else {
                errObs.postValue(it.data.toString())
            }
        }
    }
}
