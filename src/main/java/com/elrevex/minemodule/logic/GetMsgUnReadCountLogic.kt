/*
 * Describes one labelled unread-count request to BaseNetworkLogic, with the main host, request
 * type 0 and a map set by setParams. It hands the reply on as result 4, or as result 5 with the
 * prefix stripped when it starts with "ERROR".
 */
package com.elrevex.minemodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 消息通知-获取各类型消息未读数 (access_userid, access_token). Success data is the JSON
 * that MessageNoticeViewModel reads as AllTypeUnReadInfo.
 */
@Logic("消息通知-获取各类型消息未读数")
class GetMsgUnReadCountLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? {
        // When setParams has not run, the request carries no parameters at all.
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        // The null check protects startsWith; a null reply falls through to markResult(4, null).
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return RequestUrls.NOTICE_GET_ALL_TYPE_MSG_UNREAD_COUNT
    }

    override fun requestType(): Int {
        return 0
    }
}
