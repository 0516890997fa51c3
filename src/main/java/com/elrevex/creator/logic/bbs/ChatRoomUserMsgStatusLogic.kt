package com.elrevex.creator.logic.bbs

import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 互动-聊天室-查询用户&消息状态<置顶、禁言>
 */
@Logic("互动-聊天室-查询用户&消息状态<置顶、禁言>")
class ChatRoomUserMsgStatusLogic : ChatRoomLogic(RequestUrls.BBS_QUERY_USER_ROOM_INFO, 0)
