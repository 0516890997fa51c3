/*
 * Sends the caller's params to the wechat UserInfo path, using an empty map when none were set,
 * and reports the reply through markResult.
 */
package com.elrevex.oldprojectmodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("我的-更新微信头像")
class UpdateWxHeadImgLogic : BaseNetworkLogic() {
    private var params: Map<Any, Any>? = null
    override fun host(): String = Constants.SERVER_DEBUG_URL

    override fun requestType(): Int = 0

    override fun path(): String = "/user/wechat/UserInfo"

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any> = params ?: HashMap()

    public override fun onSuccess(obj: String?) {
        // A reply of "ERRORx" yields code 5 with the text "x". Any other reply, null included,
        // yields code 4 unchanged.
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }
}
