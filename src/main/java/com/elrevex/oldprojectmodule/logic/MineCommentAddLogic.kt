/*
 * Describes the add-reply-comment call to the base network logic. The host and path give the
 * address, and the map stored by setParams is the body. onSuccess turns the raw reply into result
 * 5 with a message or result 4 with the reply itself.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * Description: 我的-添加回复评论
 */
@Logic("我的-添加回复评论")
class MineCommentAddLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {
        return "/abc/specialamber/commentadd"
    }

    override fun requestType(): Int {
        return 0
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any> {
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        // A reply of "ERRORno rights" is marked 5 with "no rights". A null reply skips the check
        // and is marked 4 with null.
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
