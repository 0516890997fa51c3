/*
 * Lists a creator's pinned posts; the caller's map, holding the visited user's id and the access
 * values, is sent as params and the reply becomes code 5 or 4.
 */
package com.elrevex.artistmodule.logic.creator

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 创作者主页-根据用户ID获取他的置顶动态列表. Params visitUserId, access_userid, access_token and contentStatus;
 * success data is the creator's pinned posts (a list of ItemCreatorAction).
 */
@Logic("创作者主页-根据用户ID获取他的置顶动态列表")
class CreatorTopDynamicListLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = RequestUrls.MINE_DYNAMIC_TOP_LIST

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    /**
     * No key is added or checked here, and an empty map replaces a missing one.
     */
    override fun networkParams(): Map<Any, Any>? = params ?: HashMap()

    override fun requestType(): Int = 0

    override fun onSuccess(obj: String?) {
        // Only a reply starting with ERROR reaches code 5, with that tag removed; null goes to
        // code 4.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
