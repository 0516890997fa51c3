package com.elrevex.creator.logic.bbs

import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 互动-聊天室-禁言用户操作
 */
@Logic("互动-聊天室-禁言用户操作")
class ChatRoomMuteUserLogic : ChatRoomLogic(RequestUrls.BBS_PROHIBIT_USER_OPERATE, 1)
