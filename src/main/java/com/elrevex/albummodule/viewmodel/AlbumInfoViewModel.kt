/*
 * Loads an album's details through LogicRouter and posts the parsed AlbumInfoData to a private
 * LiveData, exposed read-only through getAlbumInfo.
 */
package com.elrevex.albummodule.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.albummodule.entity.AlbumInfoData
import com.google.gson.Gson
import com.valmelio.logicroutermodule.LogicRouter

/**
 * The album of AlbumInfoActivity (「专辑-专辑详情页」). A failed or unreadable answer posts nothing.
 */
class AlbumInfoViewModel : ViewModel() {
    private val albumInfo = MutableLiveData<AlbumInfoData>()

    fun getAlbumInfo(): LiveData<AlbumInfoData> = albumInfo

    fun loadAlbumInfo(userId: String, token: String, albumId: String) {
        LogicRouter.asynExecute("专辑-专辑详情页", mapOf("access_userid" to userId, "access_token" to token, "special_id" to albumId)) {
            if (it.isSuccess()) {
                // runCatching absorbs Gson errors, and ?.let drops a null result such as the one
                // an empty body gives. In both cases albumInfo keeps its last value.
                runCatching { Gson().fromJson(it.data?.toString() ?: "", AlbumInfoData::class.java) }.getOrNull()
                    ?.let { info -> albumInfo.postValue(info) }
            }
        }
    }
}
