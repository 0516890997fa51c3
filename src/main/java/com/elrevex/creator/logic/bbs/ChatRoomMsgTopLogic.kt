package com.elrevex.creator.logic.bbs

import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 互动-聊天室-置顶&取消置顶操作
 */
@Logic("互动-聊天室-置顶&取消置顶操作")
class ChatRoomMsgTopLogic : ChatRoomLogic(RequestUrls.BBS_TOP_OR_CANCEL_TOP_OPERATE, 1)
