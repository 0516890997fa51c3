/*
 * Wraps one labelled team-summary request for BaseNetworkLogic, with the main host, request type 0
 * and the caller's map. Its only state is that map, and the reply string is forwarded as result 4,
 * or as result 5 without its "ERROR" prefix.
 */
package com.elrevex.minemodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 我的-获取团队信息. Query params access_userid, access_token; success data is the user's team summary (MyTeamInfo: avatar, nickname, member_countall, integral_frommember).
 */
@Logic("我的-获取团队信息")
class GetMyTeamInfoLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? {
        // With setParams skipped, an empty map is sent rather than null.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        // For example, "ERRORlogin" ends as markResult(5, "login"); other text, or null, ends as
        // 4.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return RequestUrls.MINE_GET_MY_TEAM_INFO
    }

    override fun requestType(): Int {
        return 0
    }
}
