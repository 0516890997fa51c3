package com.elrevex.artistmodule.logic.tabdynamic

import com.elrevex.creator.logic.bbs.ChatRoomLogic
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.logicroutermodule.annotation.Logic

/*
 * The posts tab's requests (「TAB-动态-…」, 「动态列表-…」), each on its path of RequestUrls, made as the chat room's
 * are (ChatRoomLogic: queries as GET, changes as a form POST, the caller's map as the params).
 */

/** Params pageNum, pageSize; data: a page of posts (CreatorActionEntity) of the creators the user follows. */
@Logic("TAB-动态-当前所有关注的用户的动态列表")
class FocusOnUsersDynamicListLogic : ChatRoomLogic(RequestUrls.FOCUS_ON_USERS_DYNAMIC_LIST, 0)

/** Data: the creators the user viewed lately (ItemTabDynamicHeadEntity list). */
@Logic("TAB-动态-顶部Header浏览记录")
class TabDynamicHeadCardListLogic : ChatRoomLogic(RequestUrls.TAB_DYNAMIC_HEAD_CARD_LIST, 0)

/** Data: the number of new posts in the user's music circles. */
@Logic("动态列表-获取音乐圈动态未读红点")
class MusicCircleUnreadPointLogic : ChatRoomLogic(RequestUrls.TAB_DYNAMIC_MUSIC_CIRCLE_UNREAD_POINT, 0)

/** Marks the music circles' posts read. */
@Logic("动态列表-已读所有音乐圈未读红点")
class MusicCircleReadAllLogic : ChatRoomLogic(RequestUrls.TAB_DYNAMIC_MUSIC_CIRCLE_READ_ALL, 1)
