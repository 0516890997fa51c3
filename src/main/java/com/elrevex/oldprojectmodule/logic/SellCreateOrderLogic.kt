/*
 * Creates a resale payment order by posting a body string to the order endpoint on the debug
 * server. This class adds no token or user id of its own, so the body set by the caller is the
 * whole request content.
 */
package com.elrevex.oldprojectmodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("支付-转售App下单支付")
class SellCreateOrderLogic : BaseNetworkLogic() {
    /**
     * Starts empty, so a request made before setParams sends an empty body.
     */
    private var requestBody:String = ""

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    override fun networkBodyParams(): Pair<String?, Map<String?, String?>?> {
        return Pair(requestBody,null)
    }

    /**
     * The reply text is split only by its "ERROR" prefix: code 5 with the prefix removed,
     * otherwise code 4.
     */
    override fun onSuccess(obj: String?) {
        if (obj?.startsWith("ERROR") == true){
            markResult(5,obj.replaceFirst("ERROR",""))
        }else{
            markResult(4,obj)
        }
    }

    override fun path(): String {
        return "v1/deal/operate/createPayEagerOrder"
    }

    override fun requestType(): Int = 4

}
