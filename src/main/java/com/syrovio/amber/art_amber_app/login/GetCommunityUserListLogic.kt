/*
 * Posts the caller's string as the body to /v1/user/list/holdCard with request type 4 and maps the
 * reply to status 5 or 4.
 */
package com.syrovio.amber.art_amber_app.login

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("获取首页TAB圈子列表-持卡音乐人列表")
class GetCommunityUserListLogic : BaseNetworkLogic() {

    /**
     * An unset body goes out as an empty string, not null.
     */
    private var requestBody: String = ""

    override fun host() = Constants.SERVER_DEBUG_URL

    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    override fun networkBodyParams(): Pair<String, Map<String, String>> = Pair(requestBody, mutableMapOf())

    override fun onSuccess(obj: String?) {
        // Null replies fail this test and get status 4; "ERRORbad id" yields status 5 with "bad
        // id".
        if (obj?.startsWith("ERROR") == true) {
            markResult(5, obj?.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun requestType() = 4

    override fun path() = "/v1/user/list/holdCard"

}
