/*
 * Posts the JSON body from setParams to the withdraw address on the community host and reports the
 * reply through markResult. setParams forwards the body to the base class and also keeps it here
 * for networkBodyParams.
 */
package com.elrevex.minemodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 我的-版权账户-版权账户提现操作. JSON body {user_uuid, total_amount, bank_id}.
 */
@Logic("我的-版权账户-版权账户提现操作")
class CopyrightAccountWithdrawLogic : BaseNetworkLogic() {

    /**
     * Starts as null, so without setParams the body slot of the pair is null.
     */
    private var requestBody: String? = null

    override fun host(): String = Constants.SERVER_DEBUG_COMMUNITY_URL

    override fun setParams(requestBody: String) {
        super.setParams(requestBody)
        this.requestBody = requestBody
    }

    override fun requestType(): Int = 4

    override fun networkBodyParams(): Pair<String?, Map<String?, String?>?> {
        return Pair(requestBody, null)
    }

    override fun onSuccess(obj: String?) {
        // The safe call makes a null reply fall to the else branch and be marked 4.
        if (obj?.startsWith("ERROR") == true) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return RequestUrls.COPYRIGHT_ACCOUNT_WITHDRAW_OPERATE
    }
}
