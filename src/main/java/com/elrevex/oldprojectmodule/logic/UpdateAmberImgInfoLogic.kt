/*
 * Updates an amber image set by posting a string body to a path that carries the logged-in user's
 * token and id as query values. setParams both forwards the body to the base class and keeps it
 * for networkBodyParams. onSuccess maps the reply to result code 5 or 4.
 */
package com.elrevex.oldprojectmodule.logic

import android.util.Pair
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("创作者-修改琥珀图集")
class UpdateAmberImgInfoLogic : BaseNetworkLogic() {
    private var requestBody: String? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun requestType(): Int = 6

    /**
     * The path is rebuilt from the current login info on each call, so it follows the active user.
     * With no login info, %s formats the missing token and id as the text null.
     */
    override fun path(): String {
        val accessToken =getUserLoginInfo()?.tokens?.access_token
        val accessUserId =getUserLoginInfo()?.id
        return String.format("/v1/amber/my/updAmberImg?access_token=%s&access_userid=%s", accessToken ,accessUserId)
    }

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
