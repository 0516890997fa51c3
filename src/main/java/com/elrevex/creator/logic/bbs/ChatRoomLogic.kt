package com.elrevex.creator.logic.bbs

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic

/**
 * A request of a pass's chat room (「互动-聊天室-…」) on its path of RequestUrls: queries as GET, changes as a
 * form POST, the caller's map as the params (the user's token is added as to every request).
 */
abstract class ChatRoomLogic(private val path: String, private val type: Int) : BaseNetworkLogic() {
    private var params: MutableMap<Any, Any> = hashMapOf()

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = path

    override fun requestType(): Int = type

    override fun setParams(params: MutableMap<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): MutableMap<Any, Any> = params

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR"))
            markResult(5, obj.replaceFirst("ERROR", ""))
        else
            markResult(4, obj)
    }
}
