/*
 * Two request paths feed this class. Pass requests add the logged-in user's id and token via
 * tokens(). The six creator-row loaders go through creators(), which sends only the page number
 * and size and posts to whichever data and error pair it is given. The three header rows each own
 * a pair. The subscribed, followed and viewed loaders reuse the same three routes but share one
 * pair, so only the latest of them shows there. Pass requests post only on success; their failures
 * are dropped silently.
 */
package com.elrevex.creator.viewmodel.pass

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.chatmodule.entity.TopChannelListEntity
import com.elrevex.creator.entity.ChannelPropertiesEntity
import com.elrevex.creator.entity.CreatorPassList
import com.elrevex.creator.entity.OrderListEntity
import com.elrevex.creator.entity.PassListEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicResult
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.LogicAlias

/** One page of the "my PASS" list. */
data class MyPassPage(val data: List<PassListEntity>? = null, val totalPage: Int? = null)

/**
 * 我的通行证: the pass list (flat or by creator), its order, the channel totals and the creator
 * rows of the header (subscribed, followed, viewed).
 */
class MyPassViewModel : ViewModel() {

    /**
     * Always posted with totalPage left null.
     */
    val passListData = MutableLiveData<MyPassPage>()
    val creatorPassListData = MutableLiveData<List<CreatorPassList>>()
    /**
     * Only ever set to true, after a successful reorder.
     */
    val passChangedData = MutableLiveData<Boolean>()
    val channelPropertiesData = MutableLiveData<ChannelPropertiesEntity>()
    val supportCreatorData = MutableLiveData<TopChannelListEntity>()
    val supportCreatorError = MutableLiveData<String>()
    val focusCreatorData = MutableLiveData<TopChannelListEntity>()
    val focusCreatorError = MutableLiveData<String>()
    val historyCreatorData = MutableLiveData<TopChannelListEntity>()
    val historyCreatorError = MutableLiveData<String>()
    /**
     * Shared by requestSubscribedCreators, requestFollowedCreators and requestViewedCreators;
     * whichever reply arrives last wins.
     */
    val creatorListData = MutableLiveData<TopChannelListEntity>()
    val creatorListError = MutableLiveData<String>()

    /**
     * A missing user yields empty strings rather than skipping the request.
     */
    private fun tokens(): Map<String, String> {
        val user = getUserLoginInfo()
        return mapOf("access_userid" to (user?.id ?: ""), "access_token" to (user?.tokens?.access_token ?: ""))
    }

    private fun creators(label: String, pageNum: Int, pageSize: Int, data: MutableLiveData<TopChannelListEntity>, error: MutableLiveData<String>) {
        // Only paging is sent, with no user id or token.
        LogicRouter.asynExecute(label, mapOf("pageNum" to pageNum.toString(), "pageSize" to pageSize.toString())) {
            if (it.isSuccess()) {
                // A null parse still posts an empty TopChannelListEntity, so every success reaches
                // the data LiveData.
                data.postValue(Gson().fromJson(it.data?.toString() ?: "", TopChannelListEntity::class.java) ?: TopChannelListEntity())
            } else {
                // Posts the data text as it is, which may be null when the reply has no data.
                error.postValue(it.data?.toString())
            }
        }
    }

    /**
     * Same route as requestSubscribedCreators, but posting to the header's own pair, so the two
     * update independently.
     */
    fun requestSupportTopList(pageNum: Int, pageSize: Int) =
        creators("创作者主页-顶部-我订阅的创作者列表", pageNum, pageSize, supportCreatorData, supportCreatorError)

    /**
     * Same route as requestFollowedCreators, but posting to the focus pair.
     */
    fun requestFocusTopList(pageNum: Int, pageSize: Int) =
        creators("关注-创作者-我关注的创作者列表", pageNum, pageSize, focusCreatorData, focusCreatorError)

    /**
     * Same route as requestViewedCreators, but posting to the history pair.
     */
    fun requestHistoryCreators(pageNum: Int, pageSize: Int) =
        creators("创作者主页-顶部-我浏览的创作者列表", pageNum, pageSize, historyCreatorData, historyCreatorError)

    fun requestSubscribedCreators(pageNum: Int, pageSize: Int) =
        creators("创作者主页-顶部-我订阅的创作者列表", pageNum, pageSize, creatorListData, creatorListError)

    fun requestFollowedCreators(pageNum: Int, pageSize: Int) =
        creators("关注-创作者-我关注的创作者列表", pageNum, pageSize, creatorListData, creatorListError)

    fun requestViewedCreators(pageNum: Int, pageSize: Int) =
        creators("创作者主页-顶部-我浏览的创作者列表", pageNum, pageSize, creatorListData, creatorListError)

    fun requestPassList(pageNum: Int, sortType: String) {
        // pageNum and sortType follow the credentials; no page size is sent.
        LogicRouter.asynExecute(LogicAlias.CREATOR_PASS_LIST, tokens() + mapOf("pageNum" to pageNum.toString(), "sortType" to sortType)) {
            if (it.isSuccess()) {
                val list: List<PassListEntity>? = parse(it, object : TypeToken<List<PassListEntity>>() {})
                // Only the list is filled in, so MyPassPage never carries a page count from here.
                passListData.postValue(MyPassPage(list ?: emptyList()))
            }
        }
    }

    fun requestCreatorPassList() {
        LogicRouter.asynExecute(LogicAlias.CREATOR_PASS_LIST_WITH_CREATOR, tokens()) {
            if (it.isSuccess()) {
                // The creator-grouped list is posted whole, or as an empty list when the parse
                // gives null.
                creatorPassListData.postValue(parse(it, object : TypeToken<List<CreatorPassList>>() {}) ?: emptyList())
            }
        }
    }

    /** Sends the order the user dragged the passes into. */
    fun requestOrderInfo(data: MutableList<OrderListEntity>) {
        // The whole order goes as one JSON string under sortList, not as separate keys.
        LogicRouter.asynExecute(LogicAlias.MINE_PASS_SET_ORDER, tokens() + mapOf("sortList" to Gson().toJson(data))) {
            // A failure posts nothing, so observers get no sign that the order was rejected.
            if (it.isSuccess()) passChangedData.postValue(true)
        }
    }

    fun requestChannelProperties() {
        // isPrice is sent as the string "true".
        LogicRouter.asynExecute("我的 - 订阅+作品数+pass卡+金币", tokens() + mapOf("isPrice" to "true")) {
            if (it.isSuccess()) {
                // Posts only when Gson returns an object.
                Gson().fromJson(it.data?.toString() ?: "", ChannelPropertiesEntity::class.java)?.let { e -> channelPropertiesData.postValue(e) }
            }
        }
    }

    /**
     * Takes a TypeToken so generic list element types survive erasure; callers replace a null
     * result with an empty list.
     */
    private fun <T> parse(result: LogicResult, type: TypeToken<T>): T? =
        Gson().fromJson(result.data?.toString() ?: "", type.type)
}
