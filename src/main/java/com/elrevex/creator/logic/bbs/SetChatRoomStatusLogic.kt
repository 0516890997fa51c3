package com.elrevex.creator.logic.bbs

import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 互动-聊天室-设置聊天室状态
 */
@Logic("互动-聊天室-设置聊天室状态")
class SetChatRoomStatusLogic : ChatRoomLogic(RequestUrls.BBS_SET_ROOM_STATUS, 1)
