/*
 * Sends a JSON body to RequestUrls.GET_DO_MATERIAL. PurchaseHelper hands the serialized request to
 * LogicRouter under this @Logic name. The string stored by setParams goes out through
 * networkBodyParams, paired with an empty map.
 */
package com.elrevex.ambermodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 艺术家-实物接口 (direct purchase: places the buy order). Body: the JSON of a
 * DoMaterialRequest; success data is a DoMaterialEntity (msg.buy_order).
 */
@Logic("艺术家-实物接口")
class DoMaterialLogic : BaseNetworkLogic() {

    /**
     * Empty until setParams runs, so a call made before that sends an empty body.
     */
    private var requestBody: String = ""

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String {
        return RequestUrls.GET_DO_MATERIAL
    }

    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    override fun networkBodyParams(): Pair<String, Map<String, String>> =
        Pair(requestBody, HashMap())

    override fun requestType(): Int {
        return 4
    }

    /**
     * Strips only the leading ERROR marker: "ERRORsold out" gives 5 with "sold out". Anything else
     * gives 4 unchanged.
     */
    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
