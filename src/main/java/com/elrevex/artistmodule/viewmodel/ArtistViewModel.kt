package com.elrevex.artistmodule.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.artistmodule.entity.ArtistTagListEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.logicroutermodule.LogicRouter

/**
 * The hot search tags of the artist search page, page by page. A failed call leaves the tags as they were.
 */
class ArtistViewModel : ViewModel() {

    private val artistTags = MutableLiveData<List<List<ArtistTagListEntity>>>()

    fun loadArtistTags(userId: String, token: String) {
        LogicRouter.asynExecute("艺术家- tag列表", mapOf(
            "access_userid" to userId,
            "access_token" to token
        )) {
            if (it.isSuccess()) {
                val type = object : TypeToken<List<List<ArtistTagListEntity>>>() {}.type
                artistTags.value = Gson().fromJson<List<List<ArtistTagListEntity>>>(it.data?.toString() ?: "[]", type) ?: emptyList()
            }
        }
    }

    fun artistTagData(): LiveData<List<List<ArtistTagListEntity>>> = artistTags
}
