/*
 * Fetches from the userSpecialList path on the main host. Each time path() is built, it takes the
 * token and user id from the current login info rather than from setPathParams. This class
 * overrides neither networkParams nor networkBodyParams.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("PASS动态上传-获取全部已发布的PASS列表")
class GetAllPublishPassListLogic : BaseNetworkLogic() {

    private var videoID : String = ""

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {
        // getUserLoginInfo is read twice. When it or its tokens is null, %s formats the null as
        // the text null in the query.
        return String.format(
            "/v1/special/app/userSpecialList?access_token=%s&access_userid=%s", getUserLoginInfo()?.tokens?.access_token,
            getUserLoginInfo()?.id
        )
    }

    override fun setPathParams(params: Map<Any, Any?>) {
        this.videoID = params["videoID"]?.toString() ?: ""
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR"))
            markResult(5, obj.replaceFirst("ERROR", ""))
        else
            markResult(4, obj)
    }

    override fun requestType(): Int {
        return 0
    }
}
