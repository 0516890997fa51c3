/*
 * Sends the map from setParams to the getSpecialBuyRecord path with request type 0, or an empty
 * map when setParams was never called. The reply is forwarded unchanged as type 4 unless it starts
 * with ERROR.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * 项目详情-PASS总收益-购买记录
 */
@Logic("项目详情-PASS总收益-购买记录")
class PassDetailIncomeBuyHistoryLogic : BaseNetworkLogic() {

    private var params: MutableMap<Any, Any>? = null

    override fun host(): String {

        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {

        return "/v1/special/getSpecialBuyRecord"
    }

    override fun setParams(params: MutableMap<Any, Any>) {

        this.params = params
    }

    override fun networkParams(): MutableMap<Any, Any> {

        return if (this.params == null) {

            mutableMapOf()
        } else {

            this.params!!
        }
    }

    override fun onSuccess(obj: String?) {

        // Only the first ERROR is removed, which here is the prefix: ERRORbad id becomes bad id
        // and is reported as type 5.
        if (obj?.startsWith("ERROR") == true) {

            markResult(
                type = 5,
                obj = obj.replaceFirst("ERROR", "")
            )
        } else {

            markResult(
                type = 4,
                obj = obj
            )
        }
    }

    override fun requestType(): Int {

        return 0
    }
}
