/*
 * Uploads one local file as multipart form data to the common file-upload server on a new
 * background thread, reporting through markResult. setParams takes the file path and extra form
 * fields. run then starts a thread that builds a fresh OkHttp client, posts the file part followed
 * by those fields, and reads the JSON reply. Code 6 carries progress triples, code 4 the reply's
 * data object as text, and code 5 an error message.
 */
package com.elrevex.oldprojectmodule.logic

import android.webkit.MimeTypeMap
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.base.BaseApplication
import com.elrevex.resourcelib.entity.ProgressRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import java.io.File

@Logic("文件上传-普通文件上传(小)")
class SmallFileUploadLogic : BaseAsynLogic() {

    private var requestParams: java.util.HashMap<Any, Any>? = null
    private var filePath:String = ""

    override fun setParams(params: Map<Any, Any>) {
        // A list value prints as "[/sdcard/a.jpg]", which is why uploadFile strips the brackets
        // later.
        filePath = params["files"]?.toString() ?: ""
        // Any value that is not a HashMap leaves this null, and then only the file part is sent.
        requestParams = params["requestParms"] as? HashMap<Any, Any>
    }

    override fun run() {
        // Each call starts its own thread, so markResult is called off the caller's thread.
        Thread{
             uploadFile()
        }.start()
    }

    private fun uploadFile(){
        try {
            val builder = OkHttpClient().newBuilder()
            val loggingInterceptor = HttpLoggingInterceptor()
            // HEADERS level logs the request and response lines and headers, not the file body.
            loggingInterceptor.level = HttpLoggingInterceptor.Level.HEADERS
            builder.addInterceptor(loggingInterceptor)
            val mClient = builder.build()
            // multipart/form-data 参数请求头
            val mRequestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            // For example, "[/sdcard/a.jpg]" becomes "/sdcard/a.jpg".
            val file = File(filePath.replace("[","").replace("]",""))
            val type = getMimeType(file)
            // 是否存在？
            val isExists=file.exists()
            // An unknown extension gives "", which toMediaTypeOrNull turns into null, so the part
            // is then sent without a content type.
            mRequestBody.addFormDataPart("file", file.name, file.asRequestBody(type.toMediaTypeOrNull()))
            // Extra fields follow the file part, each key and value converted with toString.
            if (requestParams!=null&&!requestParams!!.isEmpty()){
                for(item: MutableMap.MutableEntry<Any, Any> in requestParams!!.iterator()){
                    mRequestBody.addFormDataPart(item.key.toString(),item.value.toString())
                }
            }
            //创建请求
            val mRequest = Request.Builder().run {
                url(Constants.SERVER_COMMON_FILE_UPLOAD+"/api/file/upload")
                // The progress body wraps the multipart body and forwards its counts to
                // onProgress.
                post(ProgressRequestBody(mRequestBody.build(),this@SmallFileUploadLogic::onProgress))
                tag(BaseApplication.instance)
                build()
            }
            val response = mClient.newCall(mRequest).execute()

            if (response.isSuccessful) {
                val responseData = response.body?.string()
                // optString returns "" when status is absent and turns a numeric 200 into "200",
                // so both "200" and 200 pass.
                val status = JSONObject(responseData).optString("status")
                if ("200" == status) {
                    val data = JSONObject(responseData).optJSONObject("data")
                    // When data is missing or not a JSON object, the result is code 4 with "".
                    markResult(4, data?.toString() ?: "")
                } else {
                    markResult(5, "上传失败！")
                }
            } else {
                response.close()
                markResult(5, response.message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            markResult(5, "头像上传失败~")
        }
    }

    /**
     * Reports code 6 with (bytesWritten, contentLength, isDone), such as (512, 2048, false).
     */
    fun onProgress(bytesWritten: Long,contentLength:Long,isDone:Boolean){
        markResult(6,Triple(bytesWritten,contentLength,isDone))
    }

    private fun getMimeType(file: File): String {
        // Looks up by extension only: "jpg" maps to "image/jpeg". Any trailing "]" is removed
        // first.
        return  MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.replace("]", "")) ?: ""
    }
}
