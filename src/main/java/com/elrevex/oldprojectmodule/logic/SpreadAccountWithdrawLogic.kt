/*
 * Performs a cash-out from the promotion account by posting a body string to the community server,
 * not the debug server used by the other order logics. The body is stored by setParams, sent
 * unchanged by networkBodyParams, and the reply is sorted by onSuccess.
 */
package com.elrevex.oldprojectmodule.logic

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("账户-推广账户-提现操作")
class SpreadAccountWithdrawLogic : BaseNetworkLogic() {

    private var requestBody:String? = null

    override fun host(): String = Constants.SERVER_DEBUG_COMMUNITY_URL

    /**
     * The body goes to the base class too and is kept here for networkBodyParams.
     */
    override fun setParams(requestBody: String) {
        super.setParams(requestBody)
        this.requestBody = requestBody
    }

    override fun requestType(): Int = 4

    override fun networkBodyParams(): Pair<String?, Map<String?, String?>?> {
        return Pair(requestBody,null)
    }

    /**
     * Only the first "ERROR" is removed, so "ERROR limit" becomes " limit" under code 5.
     */
    override fun onSuccess(obj: String?) {
        if (obj?.startsWith("ERROR") == true){
            markResult(5,obj.replaceFirst("ERROR",""))
        }else{
            markResult(4,obj)
        }
    }

    override fun path(): String {
        return "/deposit/detail/userOperateCashOut"
    }
}
