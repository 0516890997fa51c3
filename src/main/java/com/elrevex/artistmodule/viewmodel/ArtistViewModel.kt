package com.elrevex.artistmodule.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.elrevex.artistmodule.entity.ArtistTagListEntity
import com.elrevex.artistmodule.entity.ContentEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.logicroutermodule.LogicResult
import com.valmelio.logicroutermodule.LogicRouter

/**
 * The artists pages' data: the tags (page by page for the search page, all of them for the tab strip), the artists of a
 * tag, of the followed tab and of a search, and following or unfollowing one. A failed call leaves the data as it was.
 */
class ArtistViewModel : ViewModel() {

    private val artistTags = MutableLiveData<List<List<ArtistTagListEntity>>>()

    /** Page one of a tag's or the followed tab's artists; [moreArtistListData] carries the later pages. */
    val artistListData = MutableLiveData<ContentEntity>()
    val moreArtistListData = MutableLiveData<ContentEntity>()
    private val searchResult = MutableLiveData<ContentEntity>()

    /** True when a follow (or, on the recommend tabs, a cancel) went through. */
    val followResult = MutableLiveData<Boolean>()
    /** Posted when an unfollow from the followed tab went through. */
    val unfollowResult = MutableLiveData<Boolean>()
    /** True when any follow or unfollow went through. */
    private val followChanged = MutableLiveData<Boolean>()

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

    /** The tags of all pages in one list, for the tab strip. */
    fun getArtistTags(): LiveData<List<ArtistTagListEntity>> = artistTags.map { it.flatten() }

    fun loadRecommendArtists(userId: String, token: String, tagName: String?, page: String) {
        LogicRouter.asynExecute("艺术家-首页信息", mapOf(
            "access_userid" to userId,
            "access_token" to token,
            "tagName" to (tagName ?: ""),
            "page" to page
        )) { postPage(it, page) }
    }

    fun loadFollowedArtists(userId: String, token: String, tagName: String?, name: String, page: String) {
        LogicRouter.asynExecute("艺术家-首页关注tab信息", mapOf(
            "access_userid" to userId,
            "access_token" to token,
            "tagName" to (tagName ?: ""),
            "name" to name,
            "page" to page
        )) { postPage(it, page) }
    }

    private fun postPage(result: LogicResult, page: String) {
        val content = parseContent(result) ?: return
        if (page == "1") artistListData.value = content else moreArtistListData.value = content
    }

    private fun parseContent(result: LogicResult): ContentEntity? {
        if (!result.isSuccess()) return null
        return Gson().fromJson(result.data?.toString() ?: return null, ContentEntity::class.java)
    }

    fun searchArtist(userId: String, token: String, name: String?) {
        LogicRouter.asynExecute("艺术家-列表信息", mapOf(
            "access_userid" to userId,
            "access_token" to token,
            "name" to (name ?: "")
        )) { result -> parseContent(result)?.let { searchResult.value = it } }
    }

    fun searchResultData(): LiveData<ContentEntity> = searchResult

    fun followArtist(userId: String, token: String, artistId: String) {
        changeFollow("艺术家-添加关注信息", userId, token, artistId, followResult)
    }

    fun cancelFollowArtist(userId: String, token: String, artistId: String) {
        changeFollow("艺术家-取消关注信息", userId, token, artistId, followResult)
    }

    fun unfollowArtist(userId: String, token: String, artistId: String) {
        changeFollow("艺术家-取消关注信息", userId, token, artistId, unfollowResult)
    }

    private fun changeFollow(name: String, userId: String, token: String, artistId: String, result: MutableLiveData<Boolean>) {
        LogicRouter.asynExecute(name, mapOf(
            "access_userid" to userId,
            "access_token" to token,
            "targetId" to artistId
        )) {
            if (it.isSuccess()) {
                result.value = true
                followChanged.value = true
            }
        }
    }

    fun followResultData(): LiveData<Boolean> = followChanged
}
