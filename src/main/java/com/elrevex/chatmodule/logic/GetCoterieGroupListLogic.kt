/*
 * Requests the group list from /im/fansGroupMsg and returns the server reply unparsed through
 * markResult.
 */
package com.elrevex.chatmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("im-工作台群发-获取所有群发的群")
class GetCoterieGroupListLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {
        return "/im/fansGroupMsg"
    }

    override fun requestType(): Int {
        return 0
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any> {
        return params ?: HashMap()
    }


    /**
     * A reply such as ERRORdenied becomes code 5 with the text denied. Any reply without that
     * prefix, null included, is forwarded as code 4 exactly as received.
     */
    override fun onSuccess(obj: String?) {
        if(obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else{
            markResult(4, obj)
        }
    }

}
