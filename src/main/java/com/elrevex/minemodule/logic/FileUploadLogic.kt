/*
 * Uploads a list of local files plus extra form fields as one multipart POST and reports the
 * outcome through markResult. setParams must run before run: it fills the path list and parameter
 * map that uploadFile later reads. run hands uploadFile to a thread pool, and while the body
 * streams, progress from ProgressRequestBody is forwarded as result code 6. The final result comes
 * back as code 4 with the response body, or as code 5 with an error text.
 */
package com.elrevex.minemodule.logic

import com.valmelio.logicroutermodule.BaseAsynLogic
import com.elrevex.resourcelib.entity.ProgressRequestBody
import com.valmelio.businessmudule.utils.Constants
import com.elrevex.resourcelib.utils.thread.ThreadPollUtils
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.commonlibrary.network.interceptor.HeadersInterceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.File
import java.net.URLConnection

class FileUploadLogic : BaseAsynLogic() {

    /**
     * Cleared and refilled on each setParams call; each entry becomes one file part in the
     * request.
     */
    private var filePaths = ArrayList<String>()
    private var requestParams: HashMap<Any, Any>? = null

    /**
     * Looks the type up by file name only, so the file content is never read; a name the platform
     * table has no entry for falls back to "application/octet-stream".
     */
    fun getMimeType(file: File): String {
        var type: String
        var fileNameMap = URLConnection.getFileNameMap()//内容解析工具
        //getContentTypeFor()--根据制定的文件名或文件路径获取其MimeType
        type = fileNameMap.getContentTypeFor(file.name) ?: "application/octet-stream"
        return type
    }

    fun uploadFile() {
        try {
            val client = OkHttpClient().newBuilder().addInterceptor(HeadersInterceptor()).build()
            val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            // Every file uses the same part name "file", so the server receives them as repeated
            // fields in list order.
            for (filePath in filePaths) {
                val file = File(filePath)
                val type = getMimeType(file)
                val fileBody = RequestBody.create(type.toMediaTypeOrNull(), file)
                requestBody.addFormDataPart("file", file.name, fileBody)
            }
            // Extra parameters follow the files as text parts, with both key and value turned into
            // strings by toString.
            requestParams?.let {
                for (param in it) {
                    requestBody.addFormDataPart(param.key.toString(), param.value.toString())
                }
            }
            val request = Request.Builder().url(Constants.SERVER_DEBUG_BASE_URL + "uploads/attachment/upload")
                .post(ProgressRequestBody(requestBody.build()) { currentBytes: Long, currentLength: Long, isFinish: Boolean ->
                    onProgress(currentBytes, currentLength, isFinish)
                }).tag(BaseApplication.getInstance()).build()
            // execute is synchronous and blocks the pool thread until the response arrives.
            var response = client.newCall(request).execute()
            if (response.isSuccessful) {
                var response = response.body?.string()
                // A successful HTTP status can still carry "ERROR" in the body; the marker is
                // removed and the rest is reported as code 5, so "ERROR bad file" becomes " bad
                // file". Any other body, including null, is reported as code 4.
                if (response != null && response.contains("ERROR")) {
                    markResult(5, response.replace("ERROR", ""))
                } else {
                    markResult(4, response)
                }
            } else {
                // For a non-2xx status the body is closed unread and the status code is reported
                // as text, for example "413".
                response.close()
                markResult(5, response.code.toString())
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            markResult(5, "头像上传失败~")
        }
    }

    override fun setParams(params: MutableMap<Any, Any>) {
        // The casts are unchecked. A missing or wrongly typed "files" entry leaves filePaths
        // empty, so the request then carries only the parameters.
        var fArray = params.get("files") as? ArrayList<String>
        filePaths.clear()
        fArray?.let {
            filePaths.addAll(it)
        }
        // A missing "requestParms" entry sets this to null, so no text parts are added.
        requestParams = params.get("requestParms") as? HashMap<Any, Any>
    }

    private fun onProgress(currentBytes: Long, currentLength: Long, isFinish: Boolean) {
        // 6: 上传进度
        markResult(6, Triple(currentBytes, currentLength, isFinish))
    }

    override fun run() {
        ThreadPollUtils.instance.execute {
            uploadFile()
        }
    }
}
