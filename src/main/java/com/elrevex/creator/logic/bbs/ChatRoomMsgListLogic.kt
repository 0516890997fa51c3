package com.elrevex.creator.logic.bbs

import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 互动-聊天室-聊天记录列表
 */
@Logic("互动-聊天室-聊天记录列表")
class ChatRoomMsgListLogic : ChatRoomLogic(RequestUrls.BBS_QUERY_CHAT_HISTORY_LIST, 0)
