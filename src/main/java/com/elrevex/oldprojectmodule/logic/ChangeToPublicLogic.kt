/*
 * Asks /v1/amber/my/changeToPublic to make content public, sending the setParams map as parameters
 * and reporting the reply as code 5 when it starts with ERROR, else code 4.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * Description: 创作者-琥珀内容转为公开
 */
@Logic(" 创作者-琥珀内容转为公开")
class ChangeToPublicLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = "/v1/amber/my/changeToPublic"

    override fun requestType(): Int = 0

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any> {
        // With no map set, an empty HashMap is sent rather than null.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
