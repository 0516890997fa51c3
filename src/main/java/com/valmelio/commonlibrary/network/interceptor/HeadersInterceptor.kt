/*
 * Sets shared headers on each outgoing OkHttp request. A fresh copy of
 * LogicUse.mInstance.httpPublicHeaders is taken, and a JSON Content-Type is added when the method
 * permits a body. The entries are then written onto a builder of the request before it proceeds
 * down the chain.
 */
package com.valmelio.commonlibrary.network.interceptor

import com.valmelio.commonlibrary.logic.LogicUse
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.HttpMethod

class HeadersInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val authorised = chain.request().newBuilder()
        val commonHeader = commonHeader
        if (HttpMethod.permitsRequestBody(chain.request().method)) { //content-Type
            commonHeader["Content-Type"] = "application/json;charset=UTF-8"
        }
        if (commonHeader.isEmpty()) {
            return chain.proceed(authorised.build())
        }
        try {
            for ((key, value) in commonHeader) {
                // header() replaces any existing value under the same name, so these entries
                // override headers the request already carries.
                authorised.header(key, value).build()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return chain.proceed(authorised.build())
    }

    /**
     * Builds a new map on every read, so the Content-Type added in intercept is never written back
     * into LogicUse's map.
     */
    private val commonHeader: MutableMap<String, String>
        get() {
            val params: MutableMap<String, String> = LinkedHashMap()
            val httpHeader = LogicUse.mInstance.httpPublicHeaders
            if (!httpHeader.isEmpty()) {
                for (entry in httpHeader.entries) {
                    params[entry.key] = entry.value
                }
            }
            return params
        }
}
