/*
 * Checks the chat-friend relation by posting the setParams map to the checkSend path on the
 * Constants host. The raw reply is passed on without parsing. Code 5 is used when the reply starts
 * with "ERROR", with that prefix removed, and code 4 is used otherwise. Parameters must be set
 * before the request is made.
 */
package com.valmelio.businessmudule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("IM-新--聊天页面-查询是否是好友关系")
class CheckIsFriendLogic : BaseNetworkLogic() {

    private var params: Map<Any?, Any?>? = null

    /**
     * 请求接口地址
     * */
    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any?, Any?>) {
        this.params = params
    }

    override fun networkParams(): Map<Any?, Any?> {
        // With no prior setParams call, an empty map is sent.
        return params ?: HashMap()
    }

    /**
     * 设置返回成功的任务结果
     * */
    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            // A null reply also lands here and is stored as null with code 4.
            markResult(4, obj)
        }
    }


    /**
     * 接口地址的域名后面的剩余部分
     * */
    override fun path(): String {
        return "/chatFriend/checkSend"
    }

    override fun requestType(): Int {
        return 0
    }

}
