/*
 * Posts the map from setParams to /abc/specialamber/commentzan; the reply text goes to markResult
 * unparsed, either as code 5 with its ERROR prefix removed or as code 4.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * Description: 我的-点赞评论
 */
@Logic("我的-点赞评论")
class CommentZanLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {
        return "/abc/specialamber/commentzan"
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
        if (obj != null && obj.startsWith("ERROR")) {
            // A null reply fails this check and is passed on with code 4.
            markResult(
                5,
                obj.replaceFirst("ERROR", "")
            )
        } else {
            markResult(4, obj)
        }
    }
}
