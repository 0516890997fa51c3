/*
 * Requests the detail/more path with request type 0, using the setParams map as parameters. The
 * reply is reported as type 4, or as type 5 with the ERROR prefix removed when it starts with
 * ERROR.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * PASS - 获取用户的PASS详情和指定作品及审核中视频
 */
@Logic("PASS - 获取用户的PASS详情和指定作品及审核中视频")
class PassDetailMoreLogic : BaseNetworkLogic() {

    private var params: MutableMap<Any, Any>? = null

    override fun host(): String {

        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {

        return "/v1/special/detail/more"
    }

    override fun setParams(params: MutableMap<Any, Any>) {

        this.params = params
    }

    override fun networkParams(): MutableMap<Any, Any> {

        // The elvis fallback sends an empty map when setParams has not run, matching the explicit
        // null check in the neighbouring logic classes.
        return this.params?:mutableMapOf()
    }

    override fun onSuccess(obj: String?) {

        if (obj?.startsWith("ERROR") == true) {
            markResult(
                type = 5,
                obj = obj.replaceFirst("ERROR", "")
            )
        } else {
            markResult(
                type = 4,
                obj = obj
            )
        }
    }

    override fun requestType(): Int {

        return 0
    }
}
