/*
 * loadPassList sends the user id to one route and posts the decoded albums to passList. If the
 * call fails or the reply does not decode, it posts a message to errorMessage instead.
 */
package com.elrevex.artistmodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.artistmodule.entity.ItemCreatorPassEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.logicroutermodule.LogicRouter

/** A creator's albums, loaded by the creator's user id. */
class PassListViewModel : ViewModel() {
    val passList = MutableLiveData<ArrayList<ItemCreatorPassEntity>>()
    val errorMessage = MutableLiveData<String>()

    fun loadPassList(userId: String) {
        LogicRouter.asynExecute("创作者主页-根据用户ID获取他的专辑列表", mapOf("userId" to userId)) {
            // Returning the postValue result leaves the callback early on failure, with the reply
            // text or an empty string.
            if (!it.isSuccess()) return@asynExecute errorMessage.postValue(it.data?.toString() ?: "")
            try {
                val type = object : TypeToken<ArrayList<ItemCreatorPassEntity>>() {}.type
                // An empty reply gives an empty list, while malformed data throws and is caught
                // below as a fixed message.
                passList.postValue(Gson().fromJson<ArrayList<ItemCreatorPassEntity>>(it.data?.toString() ?: "", type) ?: arrayListOf())
            } catch (e: Exception) {
                errorMessage.postValue("数据异常！")
            }
        }
    }
}
