/*
 * Queries /im/countMsgUnRead through BaseNetworkLogic, passing the caller's parameters, and turns
 * the reply string into a markResult call.
 */
package com.elrevex.accountinfomodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * @Path      com/elrevex/accountinfomodule/logic/GetMusicWorkSpaceUnReadCountLogic
 */
@Logic("我的-音乐人未读数")
class GetMusicWorkSpaceUnReadCountLogic : BaseNetworkLogic() {

    private var params: MutableMap<Any, Any>? = null
    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = "/im/countMsgUnRead"

    override fun requestType(): Int = 0

    override fun setParams(params: MutableMap<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): MutableMap<Any, Any> {
        // If setParams was never called, an empty map is sent.
        return (params ?: HashMap())
    }

    override fun onSuccess(obj: String?) {
        // The count arrives as raw text: "ERROR..." replies give code 5 with the prefix removed,
        // and any other reply is passed on with code 4 for the caller to parse.
        if (obj?.startsWith("ERROR") == true) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

}
