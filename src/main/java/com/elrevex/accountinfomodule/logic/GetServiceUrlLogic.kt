/*
 * Requests /abc/kfxx through BaseNetworkLogic and turns the reply string into a markResult call;
 * it overrides neither setParams nor networkParams, so parameters are left to the base class.
 */
package com.elrevex.accountinfomodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * @Path      com/elrevex/accountinfomodule/logic/GetServiceUrlLogic
 */
@Logic("我的-获取客服地址")
class GetServiceUrlLogic : BaseNetworkLogic() {

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = "/abc/kfxx"

    override fun requestType(): Int = 0

    override fun onSuccess(obj: String?) {
        // A reply prefixed with ERROR gives code 5 with the prefix removed; any other reply gives
        // code 4.
        if (obj?.startsWith("ERROR") == true) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

}
