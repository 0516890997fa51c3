/*
 * Uploads one file as a multipart form POST on a background thread and reports progress and
 * outcome through markResult. setParams must run before run, because it fills filePath and the
 * extra form fields that uploadFile reads. run starts a new thread that calls uploadFile, which
 * wraps the multipart body in ProgressRequestBody so that onProgress forwards byte counts as code
 * 6. The upload ends with code 4 and the response's "data" string, or with code 5 and either a
 * message or the HTTP status.
 */
package com.valmelio.creator.logic

import com.valmelio.logicroutermodule.BaseAsynLogic
import com.elrevex.resourcelib.entity.ProgressRequestBody
import com.valmelio.resourcelib.base.BaseApplication
import java.io.File
import java.net.URLConnection
import java.util.concurrent.TimeUnit
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Description:文件上传
 */
class BigFileUploadLogic : BaseAsynLogic() {

    private var filePath: String = ""
    private var requestParams: HashMap<Any,Any>? = null

    override fun setParams(params: MutableMap<Any, Any>?) {
        filePath = params?.get("file")?.toString()?:""
        // The safe cast yields null when "requestParms" is absent or is not a HashMap, and then no
        // extra form fields are sent.
        requestParams = params?.get("requestParms") as? HashMap<Any, Any>
    }

    override fun run() {
        Thread{
            uploadFile()
        }.start()
    }

    /**
     * The whole absolute path is checked, so "/a/b.voice/x.txt" is sent as audio/mpeg. Other names
     * go to the JDK file name map, with application/octet-stream when it has no entry.
     */
    fun getMimeType(file: File): String {
        val absolutePath = file.absolutePath
        if(absolutePath.contains(".voice")){
            return "audio/mpeg"
        }
        return URLConnection.getFileNameMap().getContentTypeFor(file.name) ?: "application/octet-stream"
    }

    fun uploadFile(){
        try {
            val clientBuilder: okhttp3.OkHttpClient.Builder = okhttp3.OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
            val interceptor = HttpLoggingInterceptor()
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
            clientBuilder.addInterceptor(interceptor)
            val client: okhttp3.OkHttpClient = clientBuilder.build()
            val requestBody: okhttp3.MultipartBody.Builder = okhttp3.MultipartBody.Builder()
                .setType(okhttp3.MultipartBody.FORM)
            val file: File = File(filePath)
            val mimeType: String = getMimeType(file)
            requestBody.addFormDataPart(
                "file", file.name,
                file.asRequestBody(mimeType.toMediaTypeOrNull())
            )
            // Extra fields follow the file part, and each key and value is sent as its toString
            // text.
            requestParams?.forEach { (k, v) ->
                requestBody.addFormDataPart(k.toString(), v.toString())
            }
            val multipartBody = requestBody.build()
            val request: okhttp3.Request = okhttp3.Request.Builder()
                .url("https://upload.studio.example/st/api/file/uploadSample")
                .post(ProgressRequestBody(multipartBody, ::onProgress))
                .tag(BaseApplication.instance)
                .build()
            val response: okhttp3.Response = client.newCall(request).execute()
            if (response.isSuccessful) {
                val data = JSONObject(response.body?.string())
                // A body with no "status" field counts as 200, so only an explicit other status
                // reports failure.
                if (data.optInt("status", 200) != 200) {
                    markResult(5,"上传失败~")
                } else {
                    markResult(4,data.optString("data"))
                }
            } else {
                // The response is closed before reporting, and only its status code is passed on
                // with code 5.
                response.close()
                markResult(5,response.code.toString())
            }

        }catch (e:Exception){
            e.printStackTrace()
            // Any exception, including a network error or an unparsable body, ends in the same
            // code 5 message.
            markResult(5,"上传失败~")
        }
    }

    /**
     * Called by ProgressRequestBody while the body is written, so it runs on the upload thread.
     */
    private fun onProgress(bytesWritten: Long, contentLength: Long, done: Boolean) {
        markResult(6, Triple(bytesWritten,contentLength,done))
    }

}
