/*
 * Marks a notification message as read through the jpush msgRead path; the map passed to setParams
 * is sent as the request parameters, and the reply is marked as the result.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("消息通知-根据消息ID更改是否已读状态")
class ReadMessageByIdLogic : BaseNetworkLogic() {
    private var params: MutableMap<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL           //服务器地址

    override fun setParams(params: MutableMap<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): MutableMap<Any, Any>? = params ?: hashMapOf()

    override fun onSuccess(obj: String?) {        //请求完成后
        // A null body, or one without the ERROR prefix, is marked with code 4 unchanged.
        if (obj != null && obj.startsWith("ERROR"))
            markResult(5, obj.replaceFirst("ERROR",""))
        else
            markResult(4, obj)
    }

    override fun path() = "/jpush/msgRead"

    override fun requestType() = 0
}
