/*
 * Fetches an artist's latest community posts: the query map set through setParams is returned by
 * networkParams, and the reply text is marked 5 or 4 according to whether it starts with ERROR.
 */
package com.elrevex.artistmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 艺术家-首页社区信息. Params artist_id, access_userid, access_token; success data is the artist's latest community articles (a list of ItemArtistDynamicEntity).
 */
@Logic("艺术家-首页社区信息")
class ArtistLatestInfoLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = RequestUrls.GET_ARTIST_LAST_URL

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    /**
     * An empty map is made anew each time params is null.
     */
    override fun networkParams(): Map<Any, Any>? = params ?: HashMap()

    override fun requestType(): Int = 0

    override fun onSuccess(obj: String?) {
        // Example: "ERRORlogin" is marked 5 with "login"; a JSON list is marked 4 as it was
        // received.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
