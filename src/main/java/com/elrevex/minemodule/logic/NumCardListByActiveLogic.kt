package com.elrevex.minemodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 数字卡片-获取不同活动下的数字卡片列表. Query params access_userid, access_token; success data is the user's activities, each with its name and the user's cards of it ([ItemNumCardListEntity]).
 */
@Logic("数字卡片-获取不同活动下的数字卡片列表")
class NumCardListByActiveLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? {
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return RequestUrls.NUM_CARD_LIST_BY_ACTIVE
    }

    override fun requestType(): Int {
        return 0
    }
}
