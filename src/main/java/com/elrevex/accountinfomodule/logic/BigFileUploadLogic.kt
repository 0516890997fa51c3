/*
 * Uploads one local file as a multipart form to the common file-upload endpoint and reports the
 * outcome through markResult. setParams must be called first: it stores the file path and the
 * optional extra form fields that uploadFile later reads. run starts uploadFile on a new thread,
 * so the blocking OkHttp call stays off the caller's thread. Progress updates are reported with
 * code 6, the server's data string on success with code 4, and error text with code 5.
 */
package com.elrevex.accountinfomodule.logic

import com.valmelio.businessmudule.utils.Constants
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.base.BaseApplication
import com.elrevex.resourcelib.entity.ProgressRequestBody
import java.io.File
import java.net.URLConnection
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject

/**
 * file 文件
 * requestParms 网络请求相关参数
 */
@Logic("文件上传-大文件上传")
class BigFileUploadLogic : BaseAsynLogic() {
    private var filePath = ""
    private var requestParams: HashMap<Any, Any>? = null

    override fun setParams(params: MutableMap<Any, Any>) {
        // A missing "file" key leaves the path empty rather than null.
        filePath = params["file"]?.toString() ?: ""
        // A value that is not a HashMap, for example a TreeMap, becomes null, so no extra form
        // fields are sent.
        requestParams = params["requestParms"] as? HashMap<Any, Any>
    }


    override fun run() {
        // Each run starts its own thread, and nothing joins or cancels it, so results arrive
        // asynchronously through markResult.
        Thread {
            uploadFile()
        }.start()

    }

    private fun uploadFile() {
        // Any exception, such as an unreadable file or a body that is not JSON, ends in code 5
        // with the generic message.
        try {
            val okBuilder = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS) //设置写入超时时间

            // 添加一个拦截器
            val logging = HttpLoggingInterceptor()
            // HEADERS logs only request and response headers, so the file bytes are not written to
            // the log.
            logging.level = HttpLoggingInterceptor.Level.HEADERS
            okBuilder.addInterceptor(logging)

            val client = okBuilder.build()
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            //添加部分请求参数（文件）
            val file = File(filePath)
            val mimeType = getMimeType(file)
            // The part name is always "file" and the filename is the last path segment, e.g.
            // /sdcard/a/rec.voice is sent as rec.voice with audio/mpeg.
            builder.addFormDataPart("file", file.name, RequestBody.create(mimeType.toMediaTypeOrNull(), file))
            //添加其他请求参数
            requestParams?.forEach {
                // Keys and values are turned into text, so the number 12 is sent as "12".
                builder.addFormDataPart(it.key.toString(), it.value.toString())
            }
            // The multipart body is wrapped so that its callback forwards bytesRead, contentLength
            // and done to onProgress while the body is written; the request is tagged with the
            // application instance.
            val call = client.newCall(
                Request.Builder().url(Constants.SERVER_COMMON_FILE_UPLOAD + "/api/file/upload")
                    .post(ProgressRequestBody(builder.build()) { bytesRead, contentLength, done ->
                        onProgress(bytesRead, contentLength, done)
                    }).tag(
                        BaseApplication.getInstance()
                    ).build()
            )
            // execute blocks the upload thread until the response arrives.
            val response = call.execute()

            if (response.isSuccessful) {
                val jsonObject = JSONObject(response.body?.string())
                // A missing status field counts as 200, so only an explicit non-200 value fails:
                // {"status":500} gives code 5, while {"data":"x"} gives code 4 with "x".
                if (jsonObject.optInt("status", 200) != 200) {
                    markResult(5, "上传失败~")
                } else {
                    markResult(4, jsonObject.optString("data"))
                }
            } else {
                // Non-2xx responses report the HTTP reason phrase as the message.
                markResult(5, response.message.toString())
                response.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            markResult(5, "上传失败~")
        }
    }

    /**
     * 上传进度回调
     */
    fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean) {
        // Runs on the upload thread; the three values are packed into one Triple under code 6.
        markResult(6, Triple(bytesRead, contentLength, done))
    }

    /**
     * 获取文件类型
     */
    private fun getMimeType(file: File): String {
        // The ".voice" check is case-sensitive; any other name goes to the JDK file-name map, and
        // names the map does not recognise fall back to application/octet-stream.
        val absolutePath = file.absolutePath
        // .voice 录音文件按 audio/mpeg 上传
        if (absolutePath.endsWith(".voice")) {
            return "audio/mpeg"
        } else {
            val fileNameMap = URLConnection.getFileNameMap()
            val contentTypeFor = fileNameMap.getContentTypeFor(file.name)
            return contentTypeFor ?: "application/octet-stream"
        }
    }
}
