/*
 * searchCreator sends the keyword and the paging values to one route. It writes the decoded page
 * into channelList, or the failure text into searchFail, and both are read through the getters.
 */
package com.elrevex.artistmodule.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.artistmodule.entity.ChannelListEntity
import com.google.gson.Gson
import com.valmelio.logicroutermodule.LogicRouter

/** Creators found by a name, page by page; a failed search gives its message. */
class CreatorSearchViewModel : ViewModel() {
    private val channelList = MutableLiveData<ChannelListEntity>()
    private val searchFail = MutableLiveData<String>()

    fun searchCreator(keyword: String, page: Int, size: Int) {
        LogicRouter.asynExecute("艺术家-用户搜索热门音乐人", mapOf("keyword" to keyword, "page" to page, "size" to size)) {
            if (it.isSuccess()) {
                // An empty success still sets an empty ChannelListEntity, so the page hears back
                // for every successful search. The values are set with .value, which LiveData
                // accepts only on the main thread.
                channelList.value = it.data?.toString()?.takeIf { s -> s.isNotEmpty() }
                    ?.let { s -> Gson().fromJson(s, ChannelListEntity::class.java) } ?: ChannelListEntity()
            } else {
                searchFail.value = it.data?.toString() ?: ""
            }
        }
    }

    fun channelListData(): LiveData<ChannelListEntity> = channelList
    fun searchFailData(): LiveData<String> = searchFail
}
