package com.valmelio.businessmudule.network

import com.valmelio.anynetworkmodule.NetUtils
import com.valmelio.logicroutermodule.BaseSyncLogic
import com.valmelio.logicroutermodule.LogicResult
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.base.BaseApplication

/**
 * Result data true when a network logic may run now: the device is online. Without an
 * application (not created yet) the request is let through.
 */
@Logic("commonLibrary-网络请求-判断当前网络请求logic是否可以被执行")
class CheckNetworkRequestCanRunLogic : BaseSyncLogic() {

    override fun run(): LogicResult {
        val context = runCatching { BaseApplication.instance }.getOrNull()
        return markResult(4, context == null || NetUtils.isNetConnected(context))
    }
}
