package com.elrevex.creator.logic.bbs

import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 互动-聊天室-根据ID删除某条消息
 */
@Logic("互动-聊天室-根据ID删除某条消息")
class DeleteChatRoomMsgLogic : ChatRoomLogic(RequestUrls.BBS_DELETE_MSG_BY_ID, 1)
