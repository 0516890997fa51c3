/*
 * Fetches the buyer-side chat list for musicians, sending the map stored by setParams as
 * parameters and passing the reply through unparsed. Replies that start with "ERROR" become result
 * 5 without the prefix, and everything else becomes result 4.
 */
package com.syrovio.amber.art_amber_app.login

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 *  Description: 国际版-获取音乐人聊天列表
 */
@Logic("国际版-获取音乐人聊天列表")
class GetCommunityChatListLogic : BaseNetworkLogic() {
    private var params: MutableMap<Any, Any>? = null

    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun path(): String = "/im/buyerChatList"

    override fun requestType(): Int = 0

    override fun setParams(params: MutableMap<Any, Any>) {
        this.params = params
    }

    /**
     * Returns an empty map when setParams was not called.
     */
    override fun networkParams(): MutableMap<Any, Any> = this.params ?: hashMapOf()

    override fun onSuccess(obj: String?) {
        // A null reply is not an error here and goes to result 4 as null.
        if (obj?.startsWith("ERROR") == true) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
