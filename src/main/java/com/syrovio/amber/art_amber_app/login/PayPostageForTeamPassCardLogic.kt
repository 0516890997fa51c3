/*
 * Posts the caller's string as the body to /pass/blindBox/gotoPayExpressFee with request type 4
 * and maps the reply to status 5 or 4.
 */
package com.syrovio.amber.art_amber_app.login

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("PASS卡包-战队PASS卡-领取实体卡-支付邮费")
class PayPostageForTeamPassCardLogic : BaseNetworkLogic() {

    /**
     * Nullable, so a body that was never set through setParams is passed on as null.
     */
    private var requestBody: String? = null

    override fun host() = Constants.SERVER_DEBUG_URL

    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    /**
     * The second element is null, whereas GetCommunityUserListLogic passes an empty map.
     */
    override fun networkBodyParams(): Pair<String?, Map<String, String>?> = Pair(requestBody, null)

    override fun onSuccess(obj: String?) {
        if (obj?.startsWith("ERROR") == true) {
            markResult(5, obj?.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun requestType() = 4

    override fun path() = "/pass/blindBox/gotoPayExpressFee"

}
