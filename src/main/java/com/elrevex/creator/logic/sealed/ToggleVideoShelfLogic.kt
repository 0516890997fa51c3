/*
 * Moves a video on or off the shelf. It sends the setParams map to "/v1/cv/toggleShelf" with
 * request type 0, whereas ToggleShelfLogic uses the "api/" path and type 1.
 */
package com.elrevex.creator.logic.sealed

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 封藏-视频上下架
 */
@Logic("封藏-视频上下架")
class ToggleVideoShelfLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = "/v1/cv/toggleShelf"

    /**
     * Empty map before setParams.
     */
    override fun networkParams(): Map<Any, Any> = params ?: HashMap()

    override fun requestType(): Int = 0

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun onSuccess(obj: String?) {
        // Only the leading "ERROR" is stripped; other replies are marked 4 unchanged.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
