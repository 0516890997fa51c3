/*
 * Downloads a file from the "url" param to the path from buildSavePath and reports through
 * markResult. Progress percentages go out with code 0, the saved path with code 4, and a message
 * with code 5 when the response is not successful or copying fails. run installs an interceptor
 * that wraps each response body in UpGradeProgressResponseBody with onProgressCallBack, so reading
 * the body in onResponse is what drives progress. setParams must come before run. buildSavePath is
 * called again when the file is opened and on completion, and it returns the same path each time
 * because defaultFileName is fixed when the object is made.
 */
package com.elrevex.amber.logic

import android.util.Log
import base.BaseLogic
import com.elrevex.amber.entity.UpGradeProgressResponseBody
import com.valmelio.commonlibrary.base.BaseApplication
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date
import java.util.concurrent.TimeUnit
import http.HttpCall
import http.HttpCallback
import http.HttpClient
import http.HttpRequest
import http.HttpResponse

class DownloadNewVersionLogic : BaseLogic() {

    private var params: Map<Any, Any>? = null

    private val defaultFileName = "file_" + Date().time

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    /**
     * An explicit "localPath" wins. Otherwise the path is the app's external files dir +
     * "/amber/download/" + "fileName", or "file_" plus the time this logic was made, in millis.
     */
    fun buildSavePath(): String {
        val localPath = params?.get("localPath")?.toString()
        if (localPath != null) {
            return localPath
        }
        return BaseApplication.holder.getInstance().getExternalFilesDir(null)?.absolutePath + "/amber/download/" + (params?.get(
            "fileName"
        ) ?: defaultFileName)
    }

    fun onProgressCallBack(progress: Double, total: Double, done: Boolean) {
        if (done) {
            Log.e("lumo", "====下载完成")
            markResult(4, buildSavePath())
        } else {
            // Converts to a percent rounded half-up to two places via BigDecimal; 512 of 2048
            // bytes gives "25.00", which is sent as 25.0f.
            val format: String =
                BigDecimal((progress / total * 100).toString()).setScale(2, RoundingMode.HALF_UP)
                    .toString()
            Log.e("lumo", "====正在下载" + format)
            markResult(0, format.toFloat())
        }
    }

    override fun run() {
        // Sets a 10 s connect timeout and 30 s read and write timeouts; newBuilder copies the
        // built client so the interceptor can be added on top of them.
        val client = HttpClient.Builder()
            .connectTimeout(10000.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
            .newBuilder()
            .addInterceptor { chain ->
                // wrap the response body to report download progress
                val originResponse = chain.proceed(chain.request())
                var body = originResponse.body()
                // A null body is swapped for peekBody(0L), so the progress wrapper is always given
                // a body.
                if (body == null) {
                    body = originResponse.peekBody(0L)
                }
                originResponse.newBuilder()
                    .body(UpGradeProgressResponseBody(body, ::onProgressCallBack))
                    .build()
            }.build()

        val file = File(buildSavePath())
        // Any earlier file at the path is removed, and its parent folders are created before the
        // request, so the FileOutputStream below can create the file.
        if (file.exists()) {
            file.delete()
        }

        file.parentFile?.mkdirs()
        // enqueue returns without waiting; results come only through the markResult calls in the
        // callback.
        client.newCall(
            HttpRequest.Builder()
                .url(params?.get("url")?.toString() ?: "")
                .build()
        ).enqueue(object : HttpCallback {
            override fun onFailure(call: HttpCall, e: IOException) {
                e.printStackTrace()
            }

            override fun onResponse(call: HttpCall, response: HttpResponse) {
                if (!response.isSuccessful) {
                    response.close()
                    markResult(5, "下载失败！")
                    return
                }
                var `is`: InputStream? = null
                var fos: FileOutputStream? = null
                try {
                // With no body the method returns here, but the finally block still closes the
                // response.
                `is` = response.body()?.byteStream() ?: return
                fos = FileOutputStream(File(buildSavePath()))

                // Copies in 1 MiB chunks until read returns -1 at the end of the stream.
                val bytes = ByteArray(1024 * 1024)
                while (true) {
                    val len: Int = `is`.read(bytes)
                    if (-1 == len) {
                        break
                    }
                    fos.write(bytes, 0, len)
                }

                fos.flush()
                } catch (e: Exception) {
                    e.printStackTrace()
                    markResult(5, "下载失败！")
                } finally {
                    fos?.close()
                    `is`?.close()
                    response.close()
                }
            }

        })
    }
}
