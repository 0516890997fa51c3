/*
 * Loads an album's ambers through LogicRouter. It posts the parsed list to albumList or, when the
 * router reports no success, the answer's text to toastMessage.
 */
package com.elrevex.albummodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.albummodule.entity.ItemAlbumInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.logicroutermodule.LogicRouter

/**
 * The ambers of an album (「专辑-获取专辑琥珀列表」); a failure's message goes to toastMessage.
 */
class AlbumListViewModel : ViewModel() {
    val albumList = MutableLiveData<ArrayList<ItemAlbumInfo>>()
    val toastMessage = MutableLiveData<String>()

    fun loadAlbumList(userId: String, token: String, albumId: String, activeId: String) {
        LogicRouter.asynExecute("专辑-获取专辑琥珀列表", mapOf(
            "access_userid" to userId, "access_token" to token, "special_id" to albumId, "active_id" to activeId
        )) {
            if (it.isSuccess()) {
                // The TypeToken keeps the element type ItemAlbumInfo at runtime, which a plain
                // ArrayList class would lose.
                val type = object : TypeToken<ArrayList<ItemAlbumInfo>>() {}.type
                val list = runCatching { Gson().fromJson<ArrayList<ItemAlbumInfo>>(it.data?.toString() ?: "", type) }.getOrNull()
                // An unreadable success still posts an empty list, so observers get a value on
                // every success.
                albumList.postValue(list ?: ArrayList())
            } else {
                toastMessage.postValue(it.data.toString())
            }
        }
    }
}
