package com.elrevex.creator.logic.bbs

import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 互动-聊天室-置顶消息-置顶列表
 */
@Logic("互动-聊天室-置顶消息-置顶列表")
class ChatRoomTopListLogic : ChatRoomLogic(RequestUrls.BBS_QUERY_TOP_CHAT_HISTORY_LIST, 0)
