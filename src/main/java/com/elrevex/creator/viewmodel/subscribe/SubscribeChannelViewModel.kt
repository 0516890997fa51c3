package com.elrevex.creator.viewmodel.subscribe

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.creator.entity.ChannelListEntity

/** The channels the user subscribes to (「订阅-订阅或收藏频道列表」, type "0"), a page at a time. */
class SubscribeChannelViewModel : ViewModel() {
    private val channelList = MutableLiveData<List<ChannelListEntity>>()

    fun getChannelList(): LiveData<List<ChannelListEntity>> = channelList

    fun loadChannelList(page: String) = loadChannelPage(page, "0", channelList)
}
