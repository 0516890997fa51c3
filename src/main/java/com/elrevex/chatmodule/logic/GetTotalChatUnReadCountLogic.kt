/*
 * Fetches the total unread message count from the count path, using optional key-value params. The
 * map stored by setParams is returned by networkParams, or an empty HashMap if none was set.
 * onSuccess reports ERROR-prefixed replies under code 5 with the prefix removed, and everything
 * else under code 4.
 */
package com.elrevex.chatmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * 功能描述：消息列表-获取消息总未读数
 */
@Logic("IM-消息列表-获取消息总未读数")
class GetTotalChatUnReadCountLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null
    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? {
        // An unset map becomes a new empty HashMap on each call, so the request still goes out
        // with no parameters.
        return params ?: HashMap()
    }

    /**
     * 提供返回数据的筛选功能，不要看到数据就马上进行model转换
     * 请在这里返回正常的数据字符串
     * 异常状态拟定了一个规范字符串：错误的时候请返回 "ERROR" 开头的字符串
     *
     *  @param：obj 接口返回的数据字符串
     */
    override fun onSuccess(obj: String?) {
        // A null reply fails the first test and is passed to markResult with code 4 as null.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String = "/im/countMsgUnRead"

    override fun requestType(): Int = 0

}
