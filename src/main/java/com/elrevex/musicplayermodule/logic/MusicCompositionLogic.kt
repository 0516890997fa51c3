/*
 * Describes the request for a digital album work's details: the host, a fixed path, request type
 * 0, and the caller's parameter map forwarded unchanged. The base network class performs the call,
 * and onSuccess sorts the raw response by an "ERROR" prefix.
 */
package com.elrevex.musicplayermodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * @description <数字专辑作品详情>
 */
@Logic("MUSIC-数字专辑作品详情")
class MusicCompositionLogic: BaseNetworkLogic() {

    /**
     * This is null until setParams runs. networkParams then falls back to an empty map, so the
     * request goes out without parameters.
     */
    private var params: MutableMap<Any, Any>?=null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {
        return "/v1/album/app/composition/info"
    }

    override fun requestType(): Int {
        return 0
    }

    override fun setParams(params: MutableMap<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): MutableMap<Any, Any> = params?: hashMapOf()

    override fun onSuccess(obj: String?) {
        // For example, "ERRORtimeout" yields code 5 with "timeout". Any other body, including
        // null, is passed on with code 4.
        if (obj?.startsWith("ERROR") == true) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
