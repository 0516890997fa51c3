/*
 * Lists a creator's albums by forwarding the caller's userId map as params and mapping the reply
 * to code 5 when tagged ERROR, code 4 otherwise.
 */
package com.elrevex.artistmodule.logic.creator

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 创作者主页-根据用户ID获取他的专辑列表. Param userId; success data is the creator's open albums
 * (a list of ItemCreatorPassEntity).
 */
@Logic("创作者主页-根据用户ID获取他的专辑列表")
class CreatorPassListLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = RequestUrls.CREATOR_GET_PASS_LIST_BY_ID

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    /**
     * A request made before setParams goes out with an empty map and so with no userId.
     */
    override fun networkParams(): Map<Any, Any>? = params ?: HashMap()

    override fun requestType(): Int = 0

    override fun onSuccess(obj: String?) {
        // The tag is cut once from the front: "ERRORbusy" is passed on as "busy".
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
