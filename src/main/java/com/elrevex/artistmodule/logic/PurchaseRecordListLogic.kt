/*
 * Pages through purchase-request records with the caller's map as params and reports the reply as
 * code 5 with the ERROR tag removed, or code 4 with the raw text.
 */
package com.elrevex.artistmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 艺术家-查询求购记录列表接口信息. Params amber_id, order_type, currPage, pageSize, user_uuid; success data is a DataEntity of ArtistEagerList (the purchase requests).
 */
@Logic("艺术家-查询求购记录列表接口信息")
class PurchaseRecordListLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = RequestUrls.GET_PURCHASE_RECORD_URL

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    /**
     * Paging rests entirely on currPage and pageSize in that map; nothing here fills defaults, and
     * a missing map becomes an empty one.
     */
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
