/*
 * Uploads a single file, plus optional extra form fields, to the base URL's /api/file/upload on a
 * pool thread. setParams stores the path and the parameter map, and uploadFile builds the
 * multipart body, runs the call synchronously and parses the JSON reply. The upload counts as a
 * success only when the HTTP call succeeds and the status field is "200"; code 4 then carries the
 * data object as a string. Any exception along the way, including JSON parsing errors, ends as
 * code 5.
 */
package com.elrevex.creator.logic.upload

import android.webkit.MimeTypeMap
import com.elrevex.resourcelib.entity.ProgressRequestBody
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.thread.ThreadPollUtils
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.logicroutermodule.BaseAsynLogic
import java.io.File
import org.json.JSONObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.logging.HttpLoggingInterceptor

/**
 * @描述       常规小文件上传
 */
class SmallFileUploadLogic : BaseAsynLogic() {
    private var filePath = ""
    private var requestParams: java.util.HashMap<Any, Any>? = null

    override fun run() {
        ThreadPollUtils.instance.execute { uploadFile() }
    }

    private fun uploadFile() {
        try {
            val client = OkHttpClient().newBuilder()
                    .addInterceptor(HttpLoggingInterceptor().apply {
                        level = HttpLoggingInterceptor.Level.BODY })
                    .build()

            val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            // Square brackets are stripped so a path given as a list's text works, e.g.
            // "[/sdcard/a.png]" becomes "/sdcard/a.png".
            val noBraceFilePath = filePath.replace("[", "").replace("]", "")
            val file = File(noBraceFilePath)
            // For an unknown extension this is "", which toMediaTypeOrNull turns into null, so the
            // part is sent without a content type.
            val type = getMimeType(file)
            file.exists()
            requestBody.addFormDataPart("file", file.name,
                    file.asRequestBody(type.toMediaTypeOrNull()))
            if (requestParams != null && !requestParams!!.isEmpty()) {
                for ((key, value) in requestParams!!) {
                    requestBody.addFormDataPart(key.toString(), value.toString())
                }
            }
            // 以字符串形式再次追加全部请求参数
            if (requestParams != null) {
                for ((key, value) in requestParams!!) {
                    requestBody.addFormDataPart("$key", "$value")
                }
            }
            val request = Request.Builder()
                    .url("${Constants.getBaseUrl()}/api/file/upload")
                    .post(ProgressRequestBody(requestBody.build(), ::onProgress))
                    .tag(BaseApplication.instance)
                    .build()

            val response = client.newCall(request).execute()
            if (response.isSuccessful) {
                // A missing or non-JSON body throws here and ends in the catch with code 5.
                val info = JSONObject(response.body?.string())
                // getString turns a numeric status of 200 into "200" as well, so both forms pass.
                if ("200" != info.getString("status")) {
                    markResult(5, "上传失败！")
                    return
                }
                markResult(4, info.getJSONObject("data")?.toString() ?: "")
            } else {
                response.close()
                // Only the HTTP status code is reported, for example "500".
                markResult(5, "${response.code}")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            markResult(5, "头像上传失败~")
        }
    }

    override fun setParams(params: MutableMap<Any?, Any?>) {
        filePath = params["files"]?.toString() ?: ""
        // The safe cast leaves requestParams null for anything that is not a HashMap. The key is
        // read as "requestParms".
        requestParams = params["requestParms"] as? HashMap<Any, Any>
    }

    private fun getMimeType(file: File): String {
        // The extension is the text after the last dot, and a stray "]" is removed, so "a.png]"
        // gives "png".
        val extension = file.extension.replace("]", "")
        val mime = MimeTypeMap.getSingleton()
        return mime.getMimeTypeFromExtension(extension) ?: ""
    }

    private fun onProgress(current: Long, count: Long, done: Boolean) {
        markResult(6, Triple(current, count, done))
    }
}
