/*
 * Searches songs by keyword: the path is formatted from two of the params, the whole map is also
 * sent as params, and the reply becomes code 5 or 4.
 */
package com.elrevex.artistmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 艺术家-关键字查询歌曲. Params access_token, access_userid (also in the path), keyword; success data is a list of SearchMusicEntity.
 */
@Logic("艺术家-关键字查询歌曲")
class SearchMusicByKeywordLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    /**
     * setParams has to run before this; access_token goes into the first slot and access_userid
     * into the second, with an empty string for either when absent.
     */
    override fun path(): String = String.format(RequestUrls.ARTIST_HOT_WORD_SEARCH_MUSIC, params?.get("access_token") ?: "", params?.get("access_userid") ?: "")

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? = params ?: HashMap()

    override fun requestType(): Int = 0

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
