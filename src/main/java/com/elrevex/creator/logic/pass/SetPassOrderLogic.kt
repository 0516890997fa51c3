/*
 * Changes the order of the user's passes using both parameter routes: the formatted path carries
 * the token and user id, and the map stored by setParams goes out through networkParams with
 * request type 1.
 */
package com.elrevex.creator.logic.pass

import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 我的-PASS更改排序. Form param sortList (the passes' ids with their new order, as JSON); the tokens go in the path.
 */
@Logic("我的-PASS更改排序")
class SetPassOrderLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? {
        // An empty map is sent if setParams was skipped.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        // "ERRORinvalid order" gives 5 with "invalid order"; null gives 4.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        // String.format fills the template's slots with the token first, then the user id, in that
        // order; with no login both become "null".
        return String.format(RequestUrls.MINE_PASS_SET_ORDER, getUserLoginInfo()?.tokens?.access_token, getUserLoginInfo()?.id)
    }

    override fun requestType(): Int {
        return 1
    }
}
