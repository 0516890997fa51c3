package com.elrevex.creator.logic.bbs

import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 互动-聊天室-发送消息
 */
@Logic("互动-聊天室-发送消息")
class SendChatRoomMsgLogic : ChatRoomLogic(RequestUrls.BBS_SEND_MSG_URL, 1)
