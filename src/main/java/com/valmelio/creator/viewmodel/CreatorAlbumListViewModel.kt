/*
 * Asks LogicRouter for one creator's albums, passing the user id and token along, and exposes the
 * reply as LiveData. On success Gson parses the data's text into ArtistSpecialsEntity objects for
 * the list stream; otherwise that text goes to the toast stream.
 */
package com.valmelio.creator.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.creator.entity.ArtistSpecialsEntity
import com.valmelio.logicroutermodule.LogicRouter

/**
 * A creator's albums, each with its ambers (「艺术家-专辑列表信息」).
 */
class CreatorAlbumListViewModel : ViewModel() {
    private val toast = MutableLiveData<String>()
    private val specials = MutableLiveData<List<ArtistSpecialsEntity>>()

    fun toastMessage(): LiveData<String> = toast
    fun artistSpecialsData(): LiveData<List<ArtistSpecialsEntity>> = specials

    fun loadAlbums(creatorId: String, userId: String, token: String) {
        LogicRouter.asynExecute("艺术家-专辑列表信息", mapOf("artist_id" to creatorId, "access_userid" to userId, "access_token" to token)) {
            if (it.isSuccess()) {
                // A null data becomes an empty text, and Gson parses an empty text to null, so the
                // fallback below posts an empty list rather than null.
                val list: List<ArtistSpecialsEntity>? = Gson().fromJson(it.data?.toString() ?: "",
                    object : TypeToken<ArrayList<ArtistSpecialsEntity>>() {}.type)
                specials.postValue(list ?: emptyList())
            } else {
                toast.postValue(it.data?.toString() ?: "")
            }
        }
    }
}
