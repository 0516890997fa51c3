/*
 * Posts the JSON string from setParams as the body to the send-code address for card binding and
 * hands the server's reply to markResult. Without setParams the body is an empty string.
 */
package com.elrevex.minemodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 银行卡-绑定银行卡-发送验证码. JSON body of VerifyCodeForBindCardParams; success data holds serial_number.
 */
@Logic("银行卡-绑定银行卡-发送验证码")
class BindBankCardSendVerifyCodeLogic : BaseNetworkLogic() {

    private var requestBody: String? = ""

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    override fun networkBodyParams(): Pair<String?, Map<String, String>?> {
        return Pair<String?, Map<String, String>?>(requestBody, null)
    }

    /**
     * Only a leading ERROR counts: "ERROR bad card" is marked 5 with " bad card", while a reply
     * that has ERROR later in its text is marked 4 as it is.
     */
    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return RequestUrls.BIND_BANK_CARD_SEND_VERIFY_CODE
    }

    override fun requestType(): Int {
        return 4
    }
}
