package com.valmelio.commonlibrary.logic

import com.valmelio.logicroutermodule.LogicRouter

/**
 * Values the network layer takes from logics.
 */
class LogicUse private constructor() {

    companion object {
        @JvmField
        val mInstance = LogicUse()

        private const val COMMON_HEADERS = "commonLibrary-网络请求配置-获取网络请求的公共header配置"
    }

    /** Headers sent with every request, read on each use from the common-headers logic. */
    val httpPublicHeaders: Map<String, String>
        get() {
            val data = LogicRouter.execute(COMMON_HEADERS)?.data as? Map<*, *> ?: return emptyMap()
            val headers = LinkedHashMap<String, String>()
            for ((key, value) in data) {
                if (key != null && value != null) headers[key.toString()] = value.toString()
            }
            return headers
        }
}
