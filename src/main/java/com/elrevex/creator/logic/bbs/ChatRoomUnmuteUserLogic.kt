package com.elrevex.creator.logic.bbs

import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 互动-聊天室-取消禁言用户操作
 */
@Logic("互动-聊天室-取消禁言用户操作")
class ChatRoomUnmuteUserLogic : ChatRoomLogic(RequestUrls.BBS_CANCEL_PROHIBIT_USER_OPERATE, 1)
