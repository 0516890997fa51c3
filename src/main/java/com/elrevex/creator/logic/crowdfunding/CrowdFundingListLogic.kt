/*
 * Lists the crowdfunding groups the user joined. No parameter map is stored: the token and user id
 * go straight into the path, and onSuccess classifies the reply.
 */
package com.elrevex.creator.logic.crowdfunding

import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： PASS钱包-我参与的拼团
 */
@Logic("PASS钱包-我参与的拼团")
class CrowdFundingListLogic : BaseNetworkLogic() {

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {
        // Both values are fetched at call time; with no login, String.format prints "null".
        return String.format(
            "/v3/special/pc/findCrowdFundingByUserId?access_token=%s&access_userid=%s",
            getUserLoginInfo()?.tokens?.access_token, getUserLoginInfo()?.id
        )
    }

    override fun onSuccess(obj: String?) {
        // "ERRORtimeout" gives 5 with "timeout"; null or other text gives 4.
        if (obj != null && obj.startsWith("ERROR"))
            markResult(5, obj.replaceFirst("ERROR", ""))
        else
            markResult(4, obj)
    }

    override fun requestType(): Int {
        return 0
    }
}
