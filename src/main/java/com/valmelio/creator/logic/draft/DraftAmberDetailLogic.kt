/*
 * Loads one draft amber from /userAmber/getUserAmberById with the setParams map, for
 * CreateSpecialViewModel.loadAmberDetail.
 */
package com.valmelio.creator.logic.draft

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 创作者-草稿箱-琥珀详情
 */
@Logic("创作者-草稿箱-琥珀详情")
class DraftAmberDetailLogic : BaseNetworkLogic() {
    private var params: MutableMap<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun setParams(params: MutableMap<Any, Any>) {
        this.params = params
    }

    /**
     * params stays null until setParams, so an empty map stands in.
     */
    override fun networkParams(): MutableMap<Any, Any>? = params ?: hashMapOf()

    override fun onSuccess(obj: String?) {
        // For example, "ERRORnone" becomes code 5 with "none"; a null or other reply becomes code
        // 4 unchanged.
        if (obj != null && obj.startsWith("ERROR"))
            markResult(5, obj.replaceFirst("ERROR", ""))
        else
            markResult(4, obj)
    }

    override fun path() = "/userAmber/getUserAmberById"

    override fun requestType() = 0
}
