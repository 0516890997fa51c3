/*
 * Sends a raw body string to the insertReciveBankInfo path on the community host rather than the
 * main one. setParams both forwards the body to the base class and keeps it for networkBodyParams.
 */
package com.elrevex.oldprojectmodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("我的-版权账户-新增&修改收款信息")
class EditGatherWayLogic : BaseNetworkLogic() {

    private var requestBody: String? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_COMMUNITY_URL
    }

    override fun path(): String {
        return "/deposit/detail/insertReciveBankInfo"
    }

    override fun setParams(requestBody: String) {
        // The super call keeps whatever the base class does with the body, while the field below
        // is what networkBodyParams actually sends.
        super.setParams(requestBody)
        this.requestBody = requestBody
    }

    override fun networkBodyParams(): Pair<String?, Map<String?, String?>?>? {
        return Pair(requestBody, null)
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR"))
            markResult(5, obj.replaceFirst("ERROR", ""))
        else
            markResult(4, obj)
    }

    override fun requestType(): Int {
        return 4
    }
}
