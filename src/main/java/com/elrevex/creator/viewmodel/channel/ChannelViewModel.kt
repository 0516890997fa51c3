/*
 * Both list loaders go through the private loadPage. It adds the logged-in user's id and token to
 * the page query and posts a parsed page to the single channelList. An observer therefore cannot
 * tell from the value which list a page belongs to; only the loader it called says so. A delete
 * reports through its own LiveData on success and through failMessage otherwise.
 */
package com.elrevex.creator.viewmodel.channel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.creator.entity.ChannelListEntity
import com.elrevex.creator.entity.DataBean
import com.elrevex.resourcelib.utils.UserUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.logicroutermodule.LogicRouter

/**
 * The two channel lists of [com.elrevex.creator.view.channel.SubChannelPageFragment]: the channels the user
 * subscribes to (「订阅-订阅或收藏频道列表」, the default list) and the channels the user looked at
 * (「订阅频道-浏览记录列表」), whose records can be deleted (「创作者-频道-删除浏览记录」). A failed first page
 * posts [getFailMessage], a failed later page [getPageFailMessage].
 */
class ChannelViewModel : ViewModel() {
    private val failMessage = MutableLiveData<String>()
    private val pageFailMessage = MutableLiveData<String>()
    /**
     * Shared by both lists; each new page replaces the previous value.
     */
    private val channelList = MutableLiveData<DataBean<ChannelListEntity>>()
    /**
     * Pairs the deleted record's id with the position the caller passed in, echoed back unchanged.
     */
    private val deleteResult = MutableLiveData<Pair<String, Int>>()

    fun getFailMessage(): LiveData<String> = failMessage
    fun getPageFailMessage(): LiveData<String> = pageFailMessage
    fun getChannelList(): LiveData<DataBean<ChannelListEntity>> = channelList
    fun getDeleteResult(): LiveData<Pair<String, Int>> = deleteResult

    /**
     * Only the default list sends type "0"; loadOtherTypeList sends no type at all.
     */
    fun loadDefaultTypeList(pageNo: Int, pageSize: Int) =
        loadPage("订阅-订阅或收藏频道列表", pageNo, mapOf("pageNum" to "$pageNo", "pageSize" to "$pageSize", "type" to "0"))

    fun loadOtherTypeList(pageNo: Int, pageSize: Int) =
        loadPage("订阅频道-浏览记录列表", pageNo, mapOf("pageNum" to "$pageNo", "pageSize" to "$pageSize"))

    /**
     * Returns without a request when nobody is logged in.
     */
    fun deleteRecord(recordId: String, position: Int) {
        val user = UserUtils.getLoginInfo() ?: return
        LogicRouter.asynExecute("创作者-频道-删除浏览记录", mapOf(
            "access_userid" to user.id, "access_token" to user.tokens.access_token, "id" to recordId
        )) {
            // A failed delete reports through failMessage, the same LiveData as a failed first
            // page.
            if (it.isSuccess()) deleteResult.value = Pair(recordId, position) else failMessage.value = it.data?.toString() ?: ""
        }
    }

    /**
     * Returns silently when no user is logged in, so none of the LiveData fires.
     */
    private fun loadPage(name: String, pageNo: Int, query: Map<String, String>) {
        val user = UserUtils.getLoginInfo() ?: return
        // The query is added after the credentials, so a key present in both takes the query's
        // value.
        LogicRouter.asynExecute(name, mapOf("access_userid" to user.id, "access_token" to user.tokens.access_token) + query) {
            val type = object : TypeToken<DataBean<ChannelListEntity>>() {}.type
            // A success whose data cannot be parsed becomes null here and is then handled like a
            // failure.
            val bean = if (it.isSuccess()) runCatching { Gson().fromJson<DataBean<ChannelListEntity>>(it.data?.toString() ?: "", type) }.getOrNull() else null
            when {
                bean != null -> channelList.value = bean
                // Example: a failure on pageNo 3 goes to pageFailMessage, while one on pageNo 1,
                // or on 0 and below, goes to failMessage.
                pageNo > 1 -> pageFailMessage.value = it.data?.toString() ?: ""
                else -> failMessage.value = it.data?.toString() ?: ""
            }
        }
    }
}
