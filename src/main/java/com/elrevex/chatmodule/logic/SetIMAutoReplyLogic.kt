/*
 * Posts a caller-built body string to the setMsgSub path, with request type 4, to set the
 * subscription auto-reply or new-work notification. setParams stores the body, and
 * networkBodyParams pairs it with an empty string map for BaseNetworkLogic. onSuccess reports the
 * reply by its ERROR prefix.
 */
package com.elrevex.chatmodule.logic

import android.util.Pair

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("IM - 设置订阅自动回复通知/新作品通知")
class SetIMAutoReplyLogic : BaseNetworkLogic() {

    /**
     * Empty until setParams runs, so calling before then posts an empty body.
     */
    private var requestBody: String = ""

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun setParams(requestBody: String) {
        this.requestBody = requestBody
    }

    override fun networkBodyParams(): Pair<String, Map<String, String>?>? {
        return Pair(requestBody, mutableMapOf<String, String>())
    }

    /**
     * 提供返回数据的筛选功能，不要看到数据就马上进行model转换
     * 请在这里返回正常的数据字符串
     * 异常状态拟定了一个规范字符串：错误的时候请返回 "ERROR" 开头的字符串
     *
     *  @param：obj 接口返回的数据字符串
     */
    override fun onSuccess(obj: String?) {
        // For example, "ERRORinvalid" is reported as code 5 with "invalid", and anything else,
        // including null, as code 4.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String = "/v1/special/setMsgSub"

    override fun requestType(): Int = 4

}
