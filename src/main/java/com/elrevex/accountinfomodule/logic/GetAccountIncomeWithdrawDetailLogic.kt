/*
 * Fetches the merged account list from /coin/mergeAcctList through BaseNetworkLogic, passing the
 * caller's parameters, and turns the reply string into a markResult call.
 */
package com.elrevex.accountinfomodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("我的账户-TAB收益&TAB提现明细列表")
class GetAccountIncomeWithdrawDetailLogic : BaseNetworkLogic() {
    private var params: MutableMap<Any, Any>? = null
    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = "/coin/mergeAcctList"

    override fun requestType(): Int = 0

    override fun setParams(params: MutableMap<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): MutableMap<Any, Any> {
        // If setParams was never called, an empty map is sent.
        return (params ?: HashMap())
    }

    override fun onSuccess(obj: String?) {
        // A reply prefixed with ERROR gives code 5 without the prefix; the list text is otherwise
        // passed on unparsed with code 4.
        if (obj?.startsWith("ERROR") == true) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
