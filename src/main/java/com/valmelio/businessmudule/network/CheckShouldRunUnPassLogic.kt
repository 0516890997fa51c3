package com.valmelio.businessmudule.network

import com.valmelio.anynetworkmodule.NetUtils
import com.valmelio.logicroutermodule.BaseSyncLogic
import com.valmelio.logicroutermodule.LogicResult
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString

/**
 * The tip shown when a logic's shouldRun() refused to run (param "logic": its label): the
 * no-network text when offline, otherwise a text naming the logic.
 */
@Logic("commonLibrary-网络请求-处理Logic shouldRun校验不通过 的提示内容---同步")
class CheckShouldRunUnPassLogic : BaseSyncLogic() {

    private var logic: String = ""

    override fun setParams(params: Map<Any, Any?>) {
        logic = params["logic"]?.toString() ?: ""
    }

    override fun run(): LogicResult {
        val context = runCatching { BaseApplication.instance }.getOrNull()
        if (context != null && !NetUtils.isNetConnected(context)) {
            return markResult(4, getResourceString(context, R.string.network_err_for_no_net))
        }
        return markResult(4, "“$logic”暂时无法执行")
    }
}
