/*
 * Sends the follow action for an artist: setParams keeps the field map, networkParams returns it,
 * and onSuccess marks the reply by its ERROR prefix.
 */
package com.elrevex.artistmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 艺术家-添加关注信息. Form params access_userid, access_token, targetId (the artist to follow).
 */
@Logic("艺术家-添加关注信息")
class ArtistAddFollowDataLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = RequestUrls.GET_ARTIST_ADD_FOLLOW_URL

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    /**
     * Falls back to a fresh empty map, so a logic whose params were never set still yields a
     * non-null map.
     */
    override fun networkParams(): Map<Any, Any>? = params ?: HashMap()

    override fun requestType(): Int = 1

    override fun onSuccess(obj: String?) {
        // The check is case-sensitive: "Error: ..." is marked 4, as a success.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
