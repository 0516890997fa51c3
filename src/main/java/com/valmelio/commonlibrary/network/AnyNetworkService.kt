package com.valmelio.commonlibrary.network

import com.valmelio.commonlibrary.network.interceptor.HeadersInterceptor
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Sends requests with OkHttp, adding the public headers (HeadersInterceptor).
 */
class AnyNetworkService(private val config: NetworkConfig) {

    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(config.timeOut, TimeUnit.SECONDS)
        .readTimeout(config.timeOut, TimeUnit.SECONDS)
        .writeTimeout(config.timeOut, TimeUnit.SECONDS)
        .addInterceptor(HeadersInterceptor())
        .build()

    /** Sends the request on the calling thread and returns the reply body (of any HTTP status). */
    @Throws(IOException::class)
    fun call(request: Request): String {
        val url = request.url.toString()
        val sent = if (config.https && url.startsWith("http://")) {
            request.newBuilder().url("https://" + url.removePrefix("http://")).build()
        } else request
        client.newCall(sent).execute().use { response ->
            val body = response.body?.string() ?: ""
            if (body.isEmpty() && !response.isSuccessful) throw IOException("HTTP ${response.code} ${response.message}")
            return body
        }
    }
}
