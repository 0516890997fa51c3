/*
 * Configures a BaseNetworkLogic request for /im/sendImMsg with request type 1. Parameters come
 * from setParams, and any body containing "ERROR" yields code 5 with the marker stripped. Every
 * other body, including null, yields code 4.
 */
package com.tencent.qcloud.tuikit.tuichat.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic

/**
 *  Desc:发送消息
 */
class SendMsgNotifyServerLogic : BaseNetworkLogic(){
    private var params: Map<Any, Any>? = null

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun onSuccess(s: String?) {
        if(s != null && s.contains("ERROR")){
            markResult(5, s.replace("ERROR",""));
        }else{
            markResult(4, s)
        }
    }

    /**
     * The host is read from the com.valmelio Constants.SERVER_DEBUG_URL field, not from
     * Constants.getHost() as the other logics here do.
     */
    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun networkParams(): Map<Any, Any> {
        return params ?: HashMap()
    }

    override fun path(): String {
        return "/im/sendImMsg"
    }

    override fun requestType(): Int {
        return 1
    }
}
