package com.elrevex.minemodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.RequestUrls
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

/**
 * describe： 服务端配置-版权交易-版权市场是否显示<应对应用市场审核>. Query param key; success data is true when the copyright market is shown (the server hides it while an app store reviews the app).
 */
@Logic("服务端配置-版权交易-版权市场是否显示<应对应用市场审核>")
class CopyrightMarketVisibleLogic : BaseNetworkLogic() {

    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any>? {
        return params ?: HashMap()
    }

    override fun onSuccess(obj: String?) {
        if (obj != null && obj.startsWith("ERROR")) {
            markResult(5, obj.replaceFirst("ERROR", ""))
        } else {
            markResult(4, obj)
        }
    }

    override fun path(): String {
        return RequestUrls.SERVER_CONFIGURATION_VISIBLE_COPYRIGHT_MARKET
    }

    override fun requestType(): Int {
        return 0
    }
}
