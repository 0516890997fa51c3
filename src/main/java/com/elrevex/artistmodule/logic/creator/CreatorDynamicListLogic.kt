package com.elrevex.artistmodule.logic.creator

import android.util.Pair
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic
import org.json.JSONObject

/**
 * describe： 创作者主页-根据用户ID获取他的动态列表. Params visitUserId, pageNum, pageSize (and contentStatus), given as a
 * JSON text or a map and posted as JSON; success data is the creator's posts (CreatorActionEntity).
 */
@Logic("创作者主页-根据用户ID获取他的动态列表")
class CreatorDynamicListLogic : BaseNetworkLogic() {

    private var body = "{}"

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = RequestUrls.CREATOR_GET_ACTION_LIST_BY_ID

    override fun setParams(params: String) {
        body = params
    }

    override fun setParams(params: Map<Any, Any>) {
        body = JSONObject(params.mapKeys { it.key.toString() }).toString()
    }

    override fun networkBodyParams(): Pair<String, Map<String, String>?> = Pair(body, null)

    override fun requestType(): Int = 4

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
