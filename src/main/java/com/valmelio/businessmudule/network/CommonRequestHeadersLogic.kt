package com.valmelio.businessmudule.network

import com.valmelio.logicroutermodule.BaseSyncLogic
import com.valmelio.logicroutermodule.LogicResult
import com.valmelio.logicroutermodule.annotation.Logic
import java.util.Locale

/**
 * Headers every request carries (read by HeadersInterceptor through LogicUse): the client
 * platform and the language.
 */
@Logic("commonLibrary-网络请求配置-获取网络请求的公共header配置")
class CommonRequestHeadersLogic : BaseSyncLogic() {

    override fun run(): LogicResult = markResult(
        4,
        mapOf("platform" to "android", "Accept-Language" to Locale.getDefault().toLanguageTag())
    )
}
