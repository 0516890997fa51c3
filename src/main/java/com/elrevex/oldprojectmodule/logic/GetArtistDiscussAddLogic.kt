/*
 * Sends a parameter map to the commentadd path on the main host. networkParams returns the map
 * from setParams, or an empty map if none was set, and the reply is sorted into code 5 or 4.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("艺术家-琥珀添加评论信息")
class GetArtistDiscussAddLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any?>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {
        return "/abc/specialamber/commentadd"
    }

    override fun setParams(params: Map<Any, Any?>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any?> {
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR"))
            markResult(5, obj.replaceFirst("ERROR", ""))
        else
            markResult(4, obj)
    }

    override fun requestType(): Int {
        return 0
    }
}
