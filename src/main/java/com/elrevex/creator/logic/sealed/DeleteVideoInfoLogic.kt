/*
 * Deletes one video. setParams supplies a map in which "id" becomes the last path segment, and the
 * remaining entries are sent as parameters with request type 7.
 */
package com.elrevex.creator.logic.sealed

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 封藏-管理视频-删除此条视频信息
 */
@Logic("封藏-管理视频-删除此条视频信息")
class DeleteVideoInfoLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    /**
     * With id 42 the path is "/v1/cv/delVideo/42"; if "id" is missing it ends in a bare slash.
     */
    override fun path(): String = "/v1/cv/delVideo/" + (params?.get("id") ?: "")

    /**
     * Drops "id" so it goes out only in the path; the other keys pass through.
     */
    override fun networkParams(): Map<Any, Any> = params?.filterKeys { it != "id" } ?: HashMap()

    override fun requestType(): Int = 7

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
