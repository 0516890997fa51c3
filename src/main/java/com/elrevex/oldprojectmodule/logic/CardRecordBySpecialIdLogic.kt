/*
 * Fetches card records for a special id from /userCard/getCardRecordBySpecialId, passing the
 * setParams map as parameters and handing the reply text to markResult after checking for an ERROR
 * prefix.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * Description: 我的 -Pass 销售统计
 */
@Logic("我的 -Pass 销售统计")
class CardRecordBySpecialIdLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {
        return "/userCard/getCardRecordBySpecialId"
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
        // The prefix check is case-sensitive, so a reply starting with "error" is reported as code
        // 4.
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
