/*
 * Each load sends one route through LogicRouter with the credentials added by userParams. It
 * decodes the reply with the shared parse and writes the result into a private MutableLiveData,
 * read through the getters at the end. Failures are dropped everywhere except in
 * saveSearchHistory, which reports success as a boolean. Clearing the history does not touch
 * searchHistory; it only sets refresh to true. Follow and unfollow differ from the rest: they send
 * only the target userId, without userParams.
 */
package com.elrevex.artistmodule.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.artistmodule.entity.ChannelListEntity
import com.elrevex.artistmodule.entity.HotWordEntity
import com.elrevex.artistmodule.entity.SearchMusicEntity
import com.elrevex.resourcelib.utils.UserUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.logicroutermodule.LogicRouter

/**
 * The search page's data: the popular words, the user's search history (kept by the backend), the creators and songs
 * that a keyword finds, and following or unfollowing a creator. Each call goes out as the logged-in user.
 */
class HotSearchViewModel : ViewModel() {
    private val hotWords = MutableLiveData<List<HotWordEntity>>()
    private val searchMusic = MutableLiveData<List<SearchMusicEntity>>()
    /**
     * Nullable, because null stands for a missing or empty history.
     */
    private val searchHistory = MutableLiveData<List<String>?>()
    private val artists = MutableLiveData<ChannelListEntity>()
    private val refresh = MutableLiveData<Boolean>()
    private val saveHistoryResult = MutableLiveData<Boolean>()
    /** True when a follow went through, false when an unfollow did. */
    private val followResult = MutableLiveData<Boolean>()

    /**
     * Reads the login again on every call, and a missing token or id goes out as an empty string.
     * The extra pairs are added after the credentials, so a pair with the same key would replace
     * them.
     */
    private fun userParams(vararg pairs: Pair<String, Any>): Map<String, Any> {
        val login = UserUtils.getLoginInfo()
        return mapOf("access_token" to (login?.tokens?.access_token ?: ""), "access_userid" to (login?.id ?: "")) + pairs
    }

    /**
     * Turns data into T with Gson; null data or an empty string gives null instead of reaching
     * Gson.
     */
    private inline fun <reified T> parse(data: Any?): T? =
        data?.toString()?.takeIf { it.isNotEmpty() }?.let { Gson().fromJson<T>(it, object : TypeToken<T>() {}.type) }

    fun loadHotWords() {
        LogicRouter.asynExecute("艺术家-热词列表", userParams()) {
            if (it.isSuccess()) hotWords.value = parse<List<HotWordEntity>>(it.data) ?: emptyList()
        }
    }

    fun loadSearchHistory() {
        // A failed reply leaves searchHistory as it was; only a success can set it, possibly to
        // null.
        LogicRouter.asynExecute("艺术家-用户搜索记录", userParams()) {
            // An empty history hides the history block.
            if (it.isSuccess()) searchHistory.value = parse<List<String>>(it.data)?.takeIf { list -> list.isNotEmpty() }
        }
    }

    fun saveSearchHistory(text: String) {
        // An empty text is never sent, and no result is posted for it.
        if (text.isEmpty()) return
        LogicRouter.asynExecute("艺术家-保存用户搜索记录", userParams("text" to text)) {
            saveHistoryResult.value = it.isSuccess()
        }
    }

    fun clearSearchHistory() {
        LogicRouter.asynExecute("艺术家-清空用户搜索记录列表", userParams()) {
            if (it.isSuccess()) refresh.value = true
        }
    }

    fun searchArtists(keyword: String, page: Int) {
        LogicRouter.asynExecute("艺术家-用户搜索热门音乐人", userParams("keyword" to keyword, "page" to page, "size" to PAGE_SIZE)) {
            // Asks for PAGE_SIZE creators per page, and an empty reply still posts an empty
            // ChannelListEntity.
            if (it.isSuccess()) artists.value = parse<ChannelListEntity>(it.data) ?: ChannelListEntity()
        }
    }

    fun searchMusic(keyword: String) {
        LogicRouter.asynExecute("艺术家-关键字查询歌曲", userParams("keyword" to keyword)) {
            if (it.isSuccess()) searchMusic.value = parse<List<SearchMusicEntity>>(it.data) ?: emptyList()
        }
    }

    fun follow(userId: String) {
        // Sends only the target userId, not the login credentials; unfollow does the same.
        LogicRouter.asynExecute("艺术家 - 添加关注个人主页", mapOf("userId" to userId)) {
            if (it.isSuccess()) followResult.value = true
        }
    }

    fun unfollow(userId: String) {
        LogicRouter.asynExecute("艺术家 - 移除关注个人主页", mapOf("userId" to userId)) {
            if (it.isSuccess()) followResult.value = false
        }
    }

    fun getHotWordData(): LiveData<List<HotWordEntity>> = hotWords
    fun getSearchMusicData(): LiveData<List<SearchMusicEntity>> = searchMusic
    fun getSearchHistoryData(): LiveData<List<String>?> = searchHistory
    fun getArtistData(): LiveData<ChannelListEntity> = artists
    fun getRefreshData(): LiveData<Boolean> = refresh
    fun getSaveHistoryResult(): LiveData<Boolean> = saveHistoryResult
    fun getFollowResult(): LiveData<Boolean> = followResult

    companion object {
        /**
         * Three creators per page of search results.
         */
        const val PAGE_SIZE = 3
    }
}
