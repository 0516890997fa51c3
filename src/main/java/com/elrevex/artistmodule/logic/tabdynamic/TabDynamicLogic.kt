package com.elrevex.artistmodule.logic.tabdynamic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * A request of the posts tab (「TAB-动态-…」, 「动态列表-…」) on its path of RequestUrls: queries as GET, changes as a
 * form POST, the caller's map as the params (the user's token is added as to every request).
 */
abstract class TabDynamicLogic(private val path: String, private val type: Int) : BaseNetworkLogic() {
    private var params: MutableMap<Any, Any> = hashMapOf()

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = path

    override fun requestType(): Int = type

    override fun setParams(params: MutableMap<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): MutableMap<Any, Any> = params

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR"))
            markResult(5, obj.replaceFirst("ERROR", ""))
        else
            markResult(4, obj)
    }
}

/** Params pageNum, pageSize; data: a page of posts (CreatorActionEntity) of the creators the user follows. */
@Logic("TAB-动态-当前所有关注的用户的动态列表")
class FocusOnUsersDynamicListLogic : TabDynamicLogic(RequestUrls.FOCUS_ON_USERS_DYNAMIC_LIST, 0)

/** Data: the creators the user viewed lately (ItemTabDynamicHeadEntity list). */
@Logic("TAB-动态-顶部Header浏览记录")
class TabDynamicHeadCardListLogic : TabDynamicLogic(RequestUrls.TAB_DYNAMIC_HEAD_CARD_LIST, 0)

/** Data: the number of new posts in the user's music circles. */
@Logic("动态列表-获取音乐圈动态未读红点")
class MusicCircleUnreadPointLogic : TabDynamicLogic(RequestUrls.TAB_DYNAMIC_MUSIC_CIRCLE_UNREAD_POINT, 0)

/** Marks the music circles' posts read. */
@Logic("动态列表-已读所有音乐圈未读红点")
class MusicCircleReadAllLogic : TabDynamicLogic(RequestUrls.TAB_DYNAMIC_MUSIC_CIRCLE_READ_ALL, 1)
