/*
 * Saves the artist form by sending the JSON string from setParams as the body to
 * /artist/updateArtist. The login token and user id go in the query string, taken from the stored
 * login info.
 */
package com.valmelio.creator.logic

import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 创作者-艺术家资料-艺术家资料更新
 */
@Logic("创作者-艺术家资料-艺术家资料更新")
class UpdateArtistInfoLogic : BaseNetworkLogic() {
    private var requestBody: String = ""

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {
        // Login info is read twice per call; when it or its fields are null, %s writes the text
        // null.
        return String.format("/artist/updateArtist?access_token=%s&access_userid=%s",
            getUserLoginInfo()?.tokens?.access_token, getUserLoginInfo()?.id)
    }

    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    /**
     * The body is empty until setParams runs; no second map is sent.
     */
    override fun networkBodyParams(): Pair<String?, Map<String?, String?>?>? {
        return Pair(requestBody, null)
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR"))
            markResult(5, obj.replaceFirst("ERROR", ""))
        else
            markResult(4, obj)
    }

    override fun requestType(): Int {
        return 4
    }
}
