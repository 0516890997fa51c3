/*
 * Uploads a batch of image files in a single multipart POST. setParams collects the non-empty path
 * strings into files. run checks the list on a new thread and calls zipImg; inside that callback
 * it builds an OkHttp client and a request carrying every file plus the login id and token.
 * Progress is reported as code 6 through ProgressRequestBody, the response body text as code 4 and
 * failures as code 5. The call is enqueued, so results arrive on OkHttp's callback thread, not on
 * the thread started in run.
 */
package com.elrevex.creator.logic.upload

import android.text.TextUtils
import com.elrevex.resourcelib.entity.ProgressRequestBody
import com.elrevex.resourcelib.utils.zipImg
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.interceptor.HeadersInterceptor
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.resourcelib.base.BaseApplication
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * @描述       压缩上传文件
 */
class MultipleUploadLogic : BaseAsynLogic() {
    /**
     * Paths accumulate across calls to setParams, and the list is never cleared.
     */
    private val files = ArrayList<File>()

    override fun run() {
        Thread {
            // With no files the thread reports a failure result and ends.
            if (files.size < 1) {
                markResult(5, "")
                return@Thread
            }
            // The client and request are built only when zipImg's callback runs, so the files are
            // read at that point.
            zipImg(BaseApplication.instance, files, 0) {
                // A connect timeout of 0 means OkHttp never times out while connecting. Reads and
                // writes time out after 60 seconds, and failed connections are not retried.
                val client = OkHttpClient().newBuilder()
                        .connectTimeout(0, TimeUnit.MILLISECONDS)
                        .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                        .writeTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                        .retryOnConnectionFailure(false)
                        .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC })
                        .addInterceptor(HeadersInterceptor()).build()

                val multipartBuilder = MultipartBody.Builder()
                files.forEach {
                    multipartBuilder.addFormDataPart("file", it.name,
                            it.asRequestBody("image/*".toMediaTypeOrNull()))
                }

                // Without login info both fields are still sent, as empty strings.
                multipartBuilder.addFormDataPart("access_userid", getUserLoginInfo()?.id
                        ?: "")
                multipartBuilder.addFormDataPart("access_token", getUserLoginInfo()?.tokens?.access_token ?: "")

                val request = Request.Builder()
                        .url(Constants.toBackendUrl("https://upload.example/st/api/file/multiUpload"))
                        .post(ProgressRequestBody(multipartBuilder.build(), ::onProgress))
                        .build()

                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        markResult(5, "网络不稳定！")
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // Any HTTP response, including an error status, is reported as code 4 with
                        // its body text, which may be null.
                        markResult(4, response.body?.string())
                    }
                })
            }
        }.start()
    }

    override fun setParams(params: MutableMap<Any, Any>) {
        if (params["fileList"] == null) return
        // A value that is not an ArrayList throws on the cast and is treated as an empty list.
        val fileList: ArrayList<*> = try {
            params["fileList"] as ArrayList<*>
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList<Any>()
        }
        for (item in fileList) {
            // Items are checked through toString, so elements of any type are accepted; for
            // example, ["a.jpg", ""] adds only a.jpg.
            if (!TextUtils.isEmpty(item.toString())) {
                files.add(File(item.toString()))
            }
        }
    }

    private fun onProgress(current: Long, count: Long, done: Boolean) {
        markResult(6, Triple(current, count, done))
    }
}
