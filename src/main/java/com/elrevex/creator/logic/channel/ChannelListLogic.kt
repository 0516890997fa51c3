/*
 * Queries the creator's channel list at GET_CHANNEL_LIST with a params map, using request type 0.
 */
package com.elrevex.creator.logic.channel

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 创作者-频道列表: the creator's own channels
 */
@Logic(" 创作者-频道列表")
class ChannelListLogic : BaseNetworkLogic() {
    private var params: MutableMap<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun setParams(params: MutableMap<Any, Any>) {
        this.params = params
    }

    /**
     * Without setParams, an empty map is handed on rather than null.
     */
    override fun networkParams(): MutableMap<Any, Any>? = params ?: hashMapOf()

    /**
     * Answers that start with "ERROR" become result 5 without the prefix; the rest, null included,
     * become 4.
     */
    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR"))
            markResult(5, obj.replaceFirst("ERROR", ""))
        else
            markResult(4, obj)
    }

    override fun path() = RequestUrls.GET_CHANNEL_LIST

    override fun requestType() = 0
}
