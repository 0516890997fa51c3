/*
 * Saves one search text through a request of type 1, where the query classes here use 0, with the
 * caller's map as params and the reply mapped to code 5 or 4.
 */
package com.elrevex.artistmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 艺术家-保存用户搜索记录. Form param text: one search text kept in the user's history.
 */
@Logic("艺术家-保存用户搜索记录")
class SaveSearchHistoryLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = RequestUrls.ARTIST_USER_SEARCH_SAVE_HISTORY

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    /**
     * The text param travels as given; an empty map goes out if setParams was skipped.
     */
    override fun networkParams(): Map<Any, Any>? = params ?: HashMap()

    override fun requestType(): Int = 1

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
