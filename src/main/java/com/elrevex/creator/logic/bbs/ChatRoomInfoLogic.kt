package com.elrevex.creator.logic.bbs

import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 互动-聊天室-查询聊天室设置信息
 */
@Logic("互动-聊天室-查询聊天室设置信息")
class ChatRoomInfoLogic : ChatRoomLogic(RequestUrls.BBS_QUERY_ROOM_INFO, 0)
