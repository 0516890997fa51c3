/*
 * Describes one network call, registered under its @Logic label, by supplying the host, path,
 * request type and query map to BaseNetworkLogic. It then sorts each reply into a result code.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("提现- 提现三级页")
class AccountEnableLogic : BaseNetworkLogic() {

    private var params: Map<Any?, Any?>? = null

    override fun host(): String? {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any?, Any?>) {
        this.params = params
    }

    override fun networkParams(): Map<Any?, Any?> {
        return params ?: HashMap()
    }

    /**
     * A reply such as "ERRORno card" is marked 5 with "no card", while anything else, null
     * included, is marked 4 unchanged.
     */
    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String? {
        return "/userAccount/getAccountEnable"
    }

    override fun requestType(): Int {
        return 0
    }

}
