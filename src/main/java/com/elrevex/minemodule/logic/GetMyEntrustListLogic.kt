package com.elrevex.minemodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 我的-我的委托记录信息. Query params access_userid, access_token, status (1 审核中, 2 审核未通过, 3 委托中, 4 委托成功, 5 委托结束), timestamp (the last row's create_timestamp for the next page, empty for the first); success data is [MineEntrustRecordEntity].
 */
@Logic("我的-我的委托记录信息")
class GetMyEntrustListLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? {
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return RequestUrls.GET_MY_ENTRUST_LIST
    }

    override fun requestType(): Int {
        return 0
    }
}
