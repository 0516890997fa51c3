/*
 * Every action sends one named route through LogicRouter and posts the outcome to a private
 * MutableLiveData, read through the getters; postValue is used throughout, so the callbacks may
 * run on any thread. loadPage pages through the posts, and refreshHead renews the header row and
 * the unread dot together. clearData first signals the page to empty its header list and then
 * fetches that list again. Likes report their outcome together with the list position, so the page
 * can update just that card.
 */
package com.elrevex.artistmodule.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.artistmodule.entity.ArtistMuiscCircleInfo
import com.elrevex.artistmodule.entity.CreatorActionEntity
import com.elrevex.artistmodule.entity.ItemTabDynamicHeadEntity
import com.elrevex.resourcelib.utils.UserUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.logicroutermodule.LogicResult
import com.valmelio.logicroutermodule.LogicRouter

/**
 * The posts tab: the followed creators' posts page by page, the creators viewed lately over them, the music circles
 * with their unread count, and liking a post (or, for an amber's post, the amber).
 */
class TabDynamicViewModel : ViewModel() {
    private val creatorActions = MutableLiveData<CreatorActionEntity>()
    /**
     * Failures of loadPage go here, failures of fetchMusicCircle go to error, and the header and
     * unread-count requests report no failures.
     */
    private val errorMessage = MutableLiveData<String>()
    private val likeState = MutableLiveData<Triple<Boolean, Boolean, Int>>()
    private val toastMessage = MutableLiveData<String>()
    private val headList = MutableLiveData<List<ItemTabDynamicHeadEntity>>()
    private val clearHeadList = MutableLiveData<Boolean>()
    private val musicCircle = MutableLiveData<ArtistMuiscCircleInfo>()
    private val error = MutableLiveData<String>()
    /**
     * Starts at 0 so that an observer has a count before the first reply. unreadCount() hands out
     * the mutable object itself, so the page can reset it.
     */
    private val unreadCount = MutableLiveData(0)

    fun creatorActions(): LiveData<CreatorActionEntity> = creatorActions
    fun errorMessage(): LiveData<String> = errorMessage
    /** (liked, request succeeded, adapter position). */
    fun likeState(): LiveData<Triple<Boolean, Boolean, Int>> = likeState
    fun toastMessage(): LiveData<String> = toastMessage
    fun headList(): LiveData<List<ItemTabDynamicHeadEntity>> = headList
    fun clearHeadList(): LiveData<Boolean> = clearHeadList
    fun musicCircle(): LiveData<ArtistMuiscCircleInfo> = musicCircle
    fun error(): LiveData<String> = error
    fun unreadCount(): MutableLiveData<Int> = unreadCount

    fun loadPage(page: Int, pageSize: Int) {
        LogicRouter.asynExecute(
            "TAB-动态-当前所有关注的用户的动态列表",
            mapOf("pageNum" to page.toString(), "pageSize" to pageSize.toString())
        ) { it: LogicResult ->
            if (it.isSuccess()) {
                // An empty reply becomes an empty CreatorActionEntity, so every successful page
                // request is answered.
                creatorActions.postValue(Gson().fromJson(it.data?.toString() ?: "", CreatorActionEntity::class.java) ?: CreatorActionEntity())
            } else {
                errorMessage.postValue(it.data.toString())
            }
        }
    }

    /** A reload from the first page starts the creators over the list afresh. */
    fun clearData() {
        // Posted before the refetch is sent, so the page can empty its row before the new list is
        // posted.
        clearHeadList.postValue(true)
        refreshHead()
    }

    fun refreshHead() {
        // Always asks for the first page of 20 viewed creators, since the header has no paging.
        LogicRouter.asynExecute("TAB-动态-顶部Header浏览记录", mapOf("pageNum" to "1", "pageSize" to "20")) { it: LogicResult ->
            if (it.isSuccess()) {
                val type = object : TypeToken<List<ItemTabDynamicHeadEntity>>() {}.type
                headList.postValue(Gson().fromJson<List<ItemTabDynamicHeadEntity>>(it.data?.toString() ?: "", type) ?: emptyList())
            }
        }
        // Sent together with the header request, so every header refresh also renews the unread
        // count.
        LogicRouter.asynExecute("动态列表-获取音乐圈动态未读红点", mapOf<Any, Any>()) { it: LogicResult ->
            if (it.isSuccess()) {
                // The count is read as numeric text and truncated: "3.0" gives 3, and missing or
                // non-numeric data gives 0.
                unreadCount.postValue(it.data?.toString()?.toDoubleOrNull()?.toInt() ?: 0)
            }
        }
    }

    fun fetchMusicCircle() {
        LogicRouter.asynExecute("动态-音乐圈动态", mapOf<Any, Any>()) { it: LogicResult ->
            if (it.isSuccess()) {
                // An empty reply gives a circle info with an empty list.
                musicCircle.postValue(Gson().fromJson(it.data?.toString() ?: "", ArtistMuiscCircleInfo::class.java) ?: ArtistMuiscCircleInfo(emptyList()))
            } else {
                error.postValue(it.data.toString())
            }
        }
    }

    /** The music circles' posts are marked read (the tab's dot is cleared by the page). */
    fun clearMusicCircle() {
        // The reply is ignored, and unreadCount is not changed here.
        LogicRouter.asynExecute("动态列表-已读所有音乐圈未读红点", mapOf<Any, Any>()) {}
    }

    /**
     * [type] 0 likes, 1 takes the like back; an amber's post ([isBid]) likes the amber [id], another post the post [id].
     */
    fun changeLike(id: String, type: Int, position: Int, isBid: Boolean) {
        // Shared by both routes. It posts whether the action was a like (type 0), whether it
        // succeeded, and the position. For example, a failed unlike at position 4 posts (false,
        // false, 4) and also posts a toast with the reply text.
        val callback = { it: LogicResult ->
            likeState.postValue(Triple(type == 0, it.isSuccess(), position))
            if (!it.isSuccess()) toastMessage.postValue(it.data?.toString())
        }
        // The amber routes send the token and user id from the stored login, read at call time,
        // while the post route sends only the id and the type.
        if (isBid) {
            LogicRouter.asynExecute(
                if (type == 0) "我的-点赞琥珀" else "我的-移除点赞琥珀",
                mapOf(
                    "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
                    "access_userid" to UserUtils.getLoginInfo()?.id,
                    "amberId" to id
                ),
                callback
            )
        } else {
            // type goes out in its string form, so 1 is sent as "1".
            LogicRouter.asynExecute("创作者主页-动态-点赞&取消点赞", mapOf("actId" to id, "type" to type.toString()), callback)
        }
    }
}
