/*
 * Saves information about uploaded images by sending a caller-built body to addCVImgs, with the
 * token and user id of the logged-in user read into the query string each time path() is called.
 * setParams passes the body to the base class and also keeps it for networkBodyParams.
 */
package com.elrevex.oldprojectmodule.logic

import android.util.Pair
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("创作者-上传多图-信息保存")
class SaveUploadImgInfoLogic : BaseNetworkLogic() {
    private var requestBody:String? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL          //服务器地址

    override fun path(): String {
        val access_token = getUserLoginInfo()?.tokens?.access_token
        // Login info is fetched twice; if it is absent, both values are null and String.format
        // writes the word null into the query.
        val access_userid = getUserLoginInfo()?.id

        return String.format("/v1/cv/addCVImgs?access_token=%s&access_userid=%s", access_token, access_userid)
    }

    override fun setParams(requestBody: String) {
        super.setParams(requestBody)
        this.requestBody = requestBody
    }

    override fun networkBodyParams(): Pair<String, MutableMap<String, String>?> {
        return Pair(requestBody, null)
    }

    override fun onSuccess(obj: String?) {        //请求完成后
        if (obj != null && obj.startsWith("ERROR"))
            markResult(5, obj.replaceFirst("ERROR",""))
        else
            markResult(4, obj)
    }

    override fun requestType() = 4
}
