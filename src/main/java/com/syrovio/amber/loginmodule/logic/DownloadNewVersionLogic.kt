/*
 * Downloads a file from the "url" param to a local path with OkHttp, and reports progress,
 * completion and failure through markResult. run builds a client whose network interceptor wraps
 * each response body so that reading it calls onProgressCallBack. It then enqueues the request,
 * and the callback's write loop reads the bytes that drive those progress reports.
 * newVersionApkPath is called both before and inside the callback and must return the same path
 * each time, which holds because params and defaultFileName do not change after setParams, and
 * setParams must come before run.
 */
package com.syrovio.amber.loginmodule.logic

import android.util.Log
import com.valmelio.businessmudule.utils.UpGradeProgressResponseBody
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.base.BaseApplication
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date
import java.util.concurrent.TimeUnit

@Logic("下载-文件下载")
class DownloadNewVersionLogic : BaseAsynLogic() {

    /**
     * Holds the "url", "localPath" and "fileName" entries read by run and newVersionApkPath; it
     * stays null until setParams is called.
     */
    private var params : Map<Any,Any>? = null

    /**
     * Set once at construction as "file_" plus epoch milliseconds, so repeated newVersionApkPath
     * calls on one instance name the same file.
     */
    private val defaultFileName = "file_${Date().time}"

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun run() {

        val client: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout( 10000, TimeUnit.MILLISECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
            .newBuilder()
            .addNetworkInterceptor { chain: Interceptor.Chain ->
                val originalResponse: Response =
                    chain.proceed(chain.request())
                // Swaps in a wrapper body that reports the bytes read; progress (code 0) comes
                // from reads in the loop below, and completion (code 4) is signalled by the
                // wrapper's done flag, not by the end of that loop.
                originalResponse.newBuilder()
                    .body(
                        UpGradeProgressResponseBody(
                            originalResponse.body ?: originalResponse.peekBody(0L)
                        ) { currentBytes: Double, contentLength: Double, done: Boolean ->
                            onProgressCallBack(
                                currentBytes,
                                contentLength,
                                done
                            )
                        }
                    )
                    .build()
            }
            .build()

        // Removes any earlier file at the target path and creates its parent directories so the
        // FileOutputStream below can open.
        val tempFile = File(newVersionApkPath())
        if (tempFile.exists()) {
            tempFile.delete()
        }
        val tempFileDir = tempFile.parentFile
        tempFileDir?.mkdirs()

        // A missing "url" becomes "", and Request.Builder.url throws for an empty or malformed
        // URL, so bad input reports code 5 and returns before any network call.
        val request:Request = try {
            Request.Builder().url(params?.get("url")?.toString() ?: "").build()
        }catch (e:Exception){
            markResult(5,"下载失败！")
            return
        }
        // enqueue returns at once, so run finishes before the download does; the callbacks run on
        // OkHttp's dispatcher threads.
        client.newCall(request).enqueue(object : Callback{
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                markResult(5,"下载失败！")
            }
            override fun onResponse(call: Call, response: Response) {
                if (!response.isSuccessful) {
                    response.close()
                    markResult(5,"下载失败！")
                    return
                }
                try {
                response.body?.apply {
                    byteStream()?.let { inputStream->
                        val fileOutputStream = FileOutputStream(File(newVersionApkPath()))
                        try {
                        // Uses a 1 MiB buffer (1,048,576 bytes); a read may fill less than that,
                        // so only size bytes are written each pass.
                        val cache = ByteArray(1024 * 1024)
                        do {
                            val size = inputStream.read(cache) // 读入缓存
                            if (-1 == size)// 表明文件已经读完
                                break
                            fileOutputStream.write(cache, 0, size) // 写入输出流
                        } while (true)
                        fileOutputStream.flush()
                        } finally {
                        fileOutputStream.close()
                        inputStream.close()
                        }
                    }
                }
                } catch (e: Exception) {
                    e.printStackTrace()
                    markResult(5,"下载失败！")
                } finally {
                    // Closes the response on every path out of the body handling.
                    response.close()
                }
            }
        })
    }


    /**
     * Elvis binds looser than +, so a given "localPath" is returned whole and "fileName" is
     * ignored. Otherwise the result is the external files dir + "/amber/download/" + the file name
     * or the default, e.g. dir "/data/files" with fileName "app.apk" gives
     * "/data/files/amber/download/app.apk".
     */
    fun newVersionApkPath():String{
        return (params?.get("localPath")?.toString()
            ?: BaseApplication.getInstance()?.getExternalFilesDir(null)
                ?.absolutePath.toString()
                + "/" + "amber"+"/"+"download/"+
                (params?.get("fileName")?:defaultFileName))
    }

    //下载进度回调
    internal fun onProgressCallBack(currentBytes: Double, contentLength: Double, done: Boolean) {
        if (done) {
            Log.e("downloader", "====下载完成")
            markResult(4,newVersionApkPath())
        } else {
            // Turns the fraction into a percent rounded HALF_UP to two places, going through the
            // double's string form. For example, 1 of 3 bytes gives 33.333…, which becomes 33.33.
            // A contentLength of 0 gives Infinity or NaN, whose string BigDecimal rejects with
            // NumberFormatException.
            val progressNum = BigDecimal((currentBytes / contentLength * 100).toString()).setScale(
                2,
                RoundingMode.HALF_UP
            )
            Log.e("downloader", "====正在下载$progressNum")
            markResult(0,progressNum.toFloat())
        }
    }

}
