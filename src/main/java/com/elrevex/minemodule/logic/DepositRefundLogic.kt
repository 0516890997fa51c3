/*
 * Posts the JSON string from setParams as the body to the deposit-refund address and hands the
 * reply to markResult, marking a reply that starts with ERROR separately. Without setParams the
 * body is an empty string.
 */
package com.elrevex.minemodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 保证金账户-保证金退款操作. Body {user_uuid, password (the trade password, encrypted)}: refunds the usable deposit to the paying account.
 */
@Logic("保证金账户-保证金退款操作")
class DepositRefundLogic : BaseNetworkLogic() {

    private var body = ""

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: String) {
        this.body = params
    }

    /**
     * The body is sent exactly as given, and nothing here alters the string.
     */
    override fun networkBodyParams(): Pair<String, Map<String, String>?> {
        return Pair(body, null)
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return RequestUrls.REFUND_DEPOSIT_OPERATE
    }

    override fun requestType(): Int {
        return 4
    }
}
