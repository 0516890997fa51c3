/*
 * Sends the setParams map to /v1/special/getPassList on Constants.SERVER_DEBUG_URL with request
 * type 0; replies starting with ERROR become status 5, and all others become status 4.
 */
package com.syrovio.amber.art_amber_app.login

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("获取首页TAB PASS列表")
class GetTabPassListLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host() = Constants.SERVER_DEBUG_URL

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any> = (params ?: hashMapOf())

    /**
     * A null reply skips the error branch and is passed on as status 4 with null.
     */
    override fun onSuccess(obj: String?) {
        if (obj?.startsWith("ERROR") == true) {
            markResult(5, obj?.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun requestType() = 0

    override fun path() = "/v1/special/getPassList"

}
