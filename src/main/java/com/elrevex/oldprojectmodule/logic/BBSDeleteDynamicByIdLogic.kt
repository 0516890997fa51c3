/*
 * Deletes a post by id: the map given to setParams becomes the request parameters, and the reply
 * goes to markResult as code 5 when it has an ERROR prefix, or as code 4 otherwise.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * Description: 群组聊天 - 删除帖子动态
 */
@Logic("BBS-群组聊天-删除帖子动态")
class BBSDeleteDynamicByIdLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {
        return "/v1/bbs/del"
    }

    override fun requestType(): Int {
        return 7
    }

    override fun setParams(params: Map<Any, Any>) {
        // Each call replaces the previous map; entries are not merged.
        this.params = params
    }

    override fun networkParams(): Map<Any, Any> {
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        // A null reply skips this branch and reaches code 4 as null.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(
                5,
                obj.replaceFirst("ERROR", "")
            )
        } else {
            markResult(4, obj)
        }
    }
}
