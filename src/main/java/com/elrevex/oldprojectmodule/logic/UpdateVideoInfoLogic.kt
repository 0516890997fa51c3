/*
 * Updates a video's amber data by posting a string body to updAmberVideo, with the logged-in
 * user's token and id placed in the query. The body reaches networkBodyParams through setParams,
 * which also passes it to the base class. onSuccess then turns the reply into result code 5 or 4.
 */
package com.elrevex.oldprojectmodule.logic

import android.util.Pair
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("创作者-视频-修改视频琥珀")
class UpdateVideoInfoLogic : BaseNetworkLogic() {
    private var requestBody: String? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    /**
     * getUserLoginInfo is read on each call, so, for example, token "t1" and id 7 yield
     * ...updAmberVideo?access_token=t1&access_userid=7.
     */
    override fun path(): String {
        val accessToken =getUserLoginInfo()?.tokens?.access_token
        val accessUserId =getUserLoginInfo()?.id
        return String.format("/v1/amber/my/updAmberVideo?access_token=%s&access_userid=%s", accessToken ,accessUserId)
    }

    override fun requestType(): Int = 6

    override fun setParams(requestBody: String) {
        super.setParams(requestBody)
        this.requestBody = requestBody
    }

    override fun networkBodyParams(): Pair<String?, Map<String, String>?> {
        return Pair<String?, Map<String, String>?>(requestBody, null)
    }

    public override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

}
