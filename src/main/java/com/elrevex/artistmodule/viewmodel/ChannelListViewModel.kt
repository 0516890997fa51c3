/*
 * Six public request methods map onto three private route calls: subscribed, followed and viewed
 * creators. They differ only in which pair of LiveData receives the reply. The three first-page
 * requests each have their own data and error pair, while the three "more" requests share
 * groupListData and groupErrorData, so replies for different "more" lists land in the same place
 * and cannot be told apart. Every reply passes through post, which decodes on success and posts
 * the raw text on failure.
 */
package com.elrevex.artistmodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.artistmodule.entity.ChannelListEntity
import com.google.gson.Gson
import com.valmelio.logicroutermodule.LogicResult
import com.valmelio.logicroutermodule.LogicRouter
import org.json.JSONObject

/**
 * The creators of the page over the post list: those the user subscribes to, follows and viewed (the first page of
 * each), and the paged "more" list of one of them ([groupListData]).
 */
class ChannelListViewModel : ViewModel() {
    val supportListData = MutableLiveData<ChannelListEntity>()
    val supportErrorData = MutableLiveData<String>()
    val focusListData = MutableLiveData<ChannelListEntity>()
    val focusErrorData = MutableLiveData<String>()
    val historyListData = MutableLiveData<ChannelListEntity>()
    val historyErrorData = MutableLiveData<String>()
    /**
     * Shared by all three requestMore methods; groupErrorData is likewise shared.
     */
    val groupListData = MutableLiveData<ChannelListEntity>()
    val groupErrorData = MutableLiveData<String>()

    fun requestSupportList(pageNum: Int, pageSize: Int) = requestSubscribed(pageNum, pageSize, supportListData, supportErrorData)

    fun requestFocusList(pageNum: Int, pageSize: Int) = requestFollowed(pageNum, pageSize, focusListData, focusErrorData)

    fun requestHistoryList(pageNum: Int, pageSize: Int) = requestViewed(pageNum, pageSize, historyListData, historyErrorData)

    fun requestMoreSupportList(pageNum: Int, pageSize: Int) = requestSubscribed(pageNum, pageSize, groupListData, groupErrorData)

    fun requestMoreFocusList(pageNum: Int, pageSize: Int) = requestFollowed(pageNum, pageSize, groupListData, groupErrorData)

    fun requestMoreHistoryList(pageNum: Int, pageSize: Int) = requestViewed(pageNum, pageSize, groupListData, groupErrorData)

    private fun requestSubscribed(pageNum: Int, pageSize: Int, data: MutableLiveData<ChannelListEntity>, error: MutableLiveData<String>) {
        // The subscribed and viewed routes get a map whose page values are strings, so page 2 goes
        // out as "2".
        LogicRouter.asynExecute("创作者主页-顶部-我订阅的创作者列表", mapOf("pageNum" to pageNum.toString(), "pageSize" to pageSize.toString())) {
            post(it, data, error)
        }
    }

    private fun requestFollowed(pageNum: Int, pageSize: Int, data: MutableLiveData<ChannelListEntity>, error: MutableLiveData<String>) {
        // The followed route instead gets a JSON string body with numeric values. For example,
        // page 2 with size 20 becomes {"pageNum":2,"pageSize":20}.
        val body = JSONObject()
        body.put("pageNum", pageNum)
        body.put("pageSize", pageSize)
        LogicRouter.asynExecute("关注-创作者-我关注的创作者列表", body.toString()) { post(it, data, error) }
    }

    private fun requestViewed(pageNum: Int, pageSize: Int, data: MutableLiveData<ChannelListEntity>, error: MutableLiveData<String>) {
        LogicRouter.asynExecute("创作者主页-顶部-我浏览的创作者列表", mapOf("pageNum" to pageNum.toString(), "pageSize" to pageSize.toString())) {
            post(it, data, error)
        }
    }

    /**
     * On success it decodes the reply, and an empty reply turns into an empty ChannelListEntity
     * rather than nothing, so the observer hears back for every success. On failure the data text
     * goes to the error LiveData; postValue works from any thread.
     */
    private fun post(result: LogicResult, data: MutableLiveData<ChannelListEntity>, error: MutableLiveData<String>) {
        if (result.isSuccess()) {
            data.postValue(Gson().fromJson(result.data?.toString() ?: "", ChannelListEntity::class.java) ?: ChannelListEntity())
        } else {
            error.postValue(result.data.toString())
        }
    }
}
