/*
 * Looks up a download's total size. run launches a blocking GET on the IO dispatcher in
 * GlobalScope and reports the body's content length with code 4 on a 2xx response; every other
 * outcome falls through to code 5 with an error message.
 */
package com.syrovio.amber.loginmodule.logic

import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.annotation.Logic
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

@Logic("文件-下载-获取下载文件的总长度")
class GetDownloadFileLengthLogic : BaseAsynLogic() {

    override fun setParams(params: Map<Any, Any>) {

        // A missing "url" becomes "", which makes Request.Builder.url throw
        // IllegalArgumentException; the catch below handles it.
        url = params["url"]?.toString() ?: ""
    }

    private var url = ""

    @OptIn(DelicateCoroutinesApi::class)
    override fun run() {
        // GlobalScope ties the work to no lifecycle, so run returns at once and the result arrives
        // later from an IO thread.
        GlobalScope.launch(Dispatchers.IO){
            val okHttpClient = OkHttpClient()
            try {
                val request = Request.Builder().url(url).build()
                val response = okHttpClient.newCall(request).execute()
                if (response != null && response.isSuccessful) {
                    // contentLength is -1 when the server sends no length, and 0 is used when
                    // there is no body.
                    val contentLength = response.body?.contentLength() ?: 0L
                    response.body?.close()
                    markResult(4, contentLength)
                    return@launch
                }
                response.close()
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
            // Reached after a non-2xx response or a caught IOException or
            // IllegalArgumentException.
            markResult(5, "获取文件长度异常")
        }
    }

}
