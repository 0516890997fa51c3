/*
 * Creates a subscription order by posting a raw string body to /union/pay/createSubscribeOrder on
 * the community host with requestType 4; setParams keeps the body, and networkBodyParams returns
 * it for sending.
 */
package com.elrevex.oldprojectmodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * Description: 创作者主页-订阅-下单接口-支付宝
 */
@Logic("创作者主页-订阅-下单接口-支付宝")
class CreateAlipayOrderLogic : BaseNetworkLogic() {
    /**
     * Stays null until setParams runs, so networkBodyParams passes null as the body before then.
     */
    private var params: String? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_COMMUNITY_URL
    }

    override fun path(): String {
        return "/union/pay/createSubscribeOrder"
    }

    override fun requestType(): Int {
        return 4
    }

    override fun setParams(requestBody: String) {
        this.params = requestBody
    }

    override fun networkBodyParams(): Pair<String?, Map<String, String>?> {
        // The second element of the pair is null.
        return Pair(params, null)
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(
                5,
                obj.replaceFirst("ERROR", "")
            )
        } else {
            markResult(4, obj)
        }
    }
}
