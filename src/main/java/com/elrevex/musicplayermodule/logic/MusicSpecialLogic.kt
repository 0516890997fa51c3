/*
 * Describes the request for a digital album's details and mirrors the work-details logic,
 * differing only in its path. Caller parameters are passed through as request parameters, and
 * responses starting with "ERROR" are reported as code 5 with that prefix removed.
 */
package com.elrevex.musicplayermodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * @description <数字专辑详情 >
 */
@Logic("MUSIC-数字专辑详情")
class MusicSpecialLogic: BaseNetworkLogic() {

    /**
     * When setParams is never called, networkParams supplies an empty map rather than null.
     */
    private var params: MutableMap<Any, Any>?=null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {
        return "/v1/album/app/album/info"
    }

    override fun requestType(): Int {
        return 0
    }

    override fun setParams(params: MutableMap<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): MutableMap<Any, Any> = params?: hashMapOf()

    override fun onSuccess(obj: String?) {
        // Only the first "ERROR" is removed, so "ERRORERRORx" becomes "ERRORx". A null body goes
        // out as code 4.
        if (obj?.startsWith("ERROR") == true) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
