/*
 * Declares the BBS post call, which sends a string body rather than a query map. setParams stores
 * the body and networkBodyParams passes it to BaseNetworkLogic with no second element.
 */
package com.elrevex.oldprojectmodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("BBS-群组内聊天-发帖()")
class BBSAddGroupMsgLogic : BaseNetworkLogic() {

    /**
     * Starts as a non-null value, so the body handed on is never null.
     */
    private var requestBody: String = ""

    override fun host(): String? {
        return Constants.SERVER_DEBUG_URL
    }

    /**
     * Unlike AddPersonalDynamicLogic, this does not pass the body to super.setParams, so only
     * networkBodyParams sees it.
     */
    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    override fun networkBodyParams(): Pair<String?, Map<String?, String?>?>? {
        return Pair(requestBody, null)
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String? {
        return "/v1/bbs/add"
    }

    override fun requestType(): Int {
        return 4
    }

}
