/*
 * Uploads a file in 5 MB parts, one synchronous POST per part on a background thread, and reports
 * progress, success or failure through markResult. run reads the path and options from the map
 * given to setParams and registers with EventBus so that onMessageEvent can set cancelled. It then
 * loops over the parts: readPart takes each slice from disk and uploadPart sends it, so the parts
 * go out strictly in order. Each successful response refreshes uploadId and outUrl, which the next
 * part sends back. The shared fields are volatile, so that writes from the EventBus handler and
 * the callbacks are seen by the upload thread.
 */
package com.valmelio.creator.logic.upload

import android.text.TextUtils
import android.util.Log
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.alibaba.fastjson.util.IOUtils
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.elrevex.resourcelib.utils.Constants
import com.valmelio.resourcelib.base.BaseApplication
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.concurrent.TimeUnit
import com.valmelio.anynetworkmodule.NetUtils
import com.valmelio.businessmudule.utils.VideoUploadRequestBody
import com.valmelio.resourcelib.ext.Result as LogicResult
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

class PartUpLoadLogic : BaseAsynLogic() {
    private var params:Map<Any,Any>? = null
    @Volatile private var cancelled = false
    /**
     * 5,242,880 bytes. It is also the seek stride in readPart and the offset used for progress in
     * run, so all three must agree.
     */
    private var partSize = 5 * 1024 * 1024 // 5MB
    /**
     * A connect timeout of 0 means no connect timeout in OkHttp. Connection retries are turned off
     * because uploadPart does its own resending.
     */
    private val client =
        OkHttpClient().newBuilder()
            .connectTimeout(0, TimeUnit.MILLISECONDS)
            .readTimeout(60000, TimeUnit.MILLISECONDS)
            .writeTimeout(60000, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(false)
            .addInterceptor(HttpLoggingInterceptor().apply {
                setLevel(HttpLoggingInterceptor.Level.BASIC)
            })
            .build()
    /**
     * uploadId and outUrl are empty for the first part and are then filled from each part's
     * response.
     */
    @Volatile private var uploadId:String = ""
    @Volatile private var outUrl:String = ""
    @Volatile private var type = "user" // 上传类型
    @Volatile private var videoId = ""
    @Volatile private var totalSize = 0L

    /**
     * Seeks to (partNumber - 1) * partSize, so part 3 starts at byte 10,485,760. For a
     * 12,582,912-byte file, that last read returns 2,097,152 bytes and is trimmed to that length.
     */
    private fun readPart(partNumber: Int, file: File): ByteArray? {
        var randomAccessFile: RandomAccessFile? = null
        return try {
            randomAccessFile = RandomAccessFile(file, "r")
            randomAccessFile.seek((partNumber - 1) * partSize.toLong())
            val buffer = ByteArray(partSize)
            val n = randomAccessFile.read(buffer)
            // A null result comes from end of file or an IOException. The run loop then skips that
            // part.
            if (n == -1) null else if (n == buffer.size) buffer else buffer.copyOf(n)
        } catch (e: IOException) {
            Log.e("part_upload", e.toString())
            null
        } finally {
            IOUtils.close(randomAccessFile)
        }
    }

    /**
     * A cancel event with an empty value cancels any upload. A non-empty value must equal this
     * upload's "fileName" param, or the event is ignored.
     */
    @Subscribe(priority = 1)
    fun onMessageEvent(event: JSInterfaceEvent?) {
        if (event == null || "cancel_part_upload" != event.type) return
        if(!TextUtils.isEmpty(event.value)){
            val cancelFileName = event.value.toString()
            if(cancelFileName != params?.get("fileName").toString()) return
        }
        cancelled = true
        Log.e("file_upload","=====用户取消上传")
        markResult(5,"取消上传~")
        // Unregistering stops further cancel events from reaching an upload that is already
        // cancelled.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Sends one part and resends it by calling itself. A non-2xx response or an unparsable body
     * waits 1.5 s before resending. A reply echoing a different part number resends at once. An
     * exception waits for the network or 1.5 s. A normal return means the part was accepted, or
     * the upload was cancelled before sending.
     */
    private fun uploadPart(data: ByteArray,partNumber: Int,totalPartSize: Int,videoFileName: String,
                           progressListener:(progress: Long, total: Long, done: Boolean) -> Unit,
                           uploadFinishListener: (LogicResult<String>) -> Unit) {
        if(cancelled) return
        val requestBody = VideoUploadRequestBody("video/mp4".toMediaTypeOrNull(),data,progressListener)

        val multipartBodyBuilder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", videoFileName, requestBody)
            .addFormDataPart("uploadId",uploadId)
            .addFormDataPart("savePath",outUrl)
            .addFormDataPart("partNumber",partNumber.toString())
            .addFormDataPart("partSize",data.size.toString())
            .addFormDataPart("totalNumber",totalPartSize.toString())
            .addFormDataPart("totalSize",totalSize.toString())
        // The type and id fields go out only when a "videoID" param was given.
        if(!TextUtils.isEmpty(videoId)){
            multipartBodyBuilder.addFormDataPart("type",type)
            multipartBodyBuilder.addFormDataPart("id",videoId)
        }
        val body = multipartBodyBuilder.build()
        val unit = Constants.getBaseUrl()
        // Base URLs under the api host use the st path, and all others use the qast path. The
        // chosen URL then passes through toBackendUrl.
        val url = com.valmelio.businessmudule.utils.Constants.toBackendUrl(if(unit.startsWith("https://api.studio.example/"))"https://upload.studio.example/st/api/file/partUpload" else "https://upload.studio.example/qast/api/file/partUpload")
        try {
            val request: Request = Request.Builder()
                .url(url)
                .post(body)
                .build()
            val response = client.newCall(request).execute()
            if (!response.isSuccessful) {
                response.close()
                Thread.sleep(1500)
                uploadPart(data,partNumber,totalPartSize,videoFileName,progressListener,uploadFinishListener)
                return
            }
            val string = response.body?.string()?:""
            // The part counts as stored only when data.partNumber equals the sent number as text.
            // Sent 3 with "3" back gives true, while a missing "data" object gives null and so
            // false.
            val result = try {
                val dataJson = JSONObject(string).optJSONObject("data")
                val partNum = dataJson?.optString("partNumber")
                partNumber.toString() == partNum
            }catch (ex:Exception){
                ex.printStackTrace()
                Thread.sleep(1500)
                uploadPart(data,partNumber,totalPartSize,videoFileName,progressListener,uploadFinishListener)
                return
            }
            // An exception thrown by uploadFinishListener, such as a JSON error in run's callback,
            // is caught here and also causes a resend.
            try {
                if(result){
                    uploadFinishListener.invoke(LogicResult.Success(string))
                    Log.e("part_upload", "片段${partNumber}上传成功！$string")
                }else{
                    Log.e("part_upload","服务端片段缺失，准备重新上传片段$partNumber")
                    uploadPart(data,partNumber,totalPartSize,videoFileName,progressListener,uploadFinishListener)
                }
            }catch (ex:Exception){
                ex.printStackTrace()
                Thread.sleep(1500)
                uploadPart(data,partNumber,totalPartSize,videoFileName,progressListener,uploadFinishListener)
            }
        }catch (e:Exception){
            if(cancelled){
                uploadFinishListener(LogicResult.Error(Exception("取消上传")))
            }
            // When the device is offline, this thread blocks in waitForNetwork before resending.
            if (!NetUtils.isNetConnected(BaseApplication.instance)) {
                // 等待网络恢复
                waitForNetwork {
                    uploadPart(data,partNumber,totalPartSize,videoFileName,progressListener,uploadFinishListener)
                }
            }else{
                Thread.sleep(1500)
                uploadPart(data,partNumber,totalPartSize,videoFileName,progressListener,uploadFinishListener)
            }
        }
    }

    /**
     * Polls every 1.5 s on the calling thread and runs action once, on the first check that
     * reports a connection.
     */
    private fun waitForNetwork(action: () -> Unit) {
        while (true){
            Thread.sleep(1500)
            if(!NetUtils.isNetConnected(BaseApplication.instance)) {
                Log.e("part_upload", "检查网络====")
                continue
            }
            action.invoke()
            break
        }
    }

    override fun setParams(params: MutableMap<Any, Any>) {
        this.params = params
    }

    override fun run() {
        Thread{
            // Without a "fileName" param the thread ends and reports no result.
            val filePath = params?.get("fileName")?.toString() ?: return@Thread
            videoId = params?.get("videoID")?.toString()?:""
            type = if(TextUtils.isEmpty(videoId)) "user" else "preview"
            val needCallBackAllData = params?.get("needCallBackAllData")?.toString()
            val file = File(filePath)
            // Ceiling division: a 12,582,912-byte file gives (12,582,912 + 5,242,879) / 5,242,880
            // = 3 parts. An empty file gives 0 parts, so the loop never runs and no result is
            // reported.
            val totalPartSize = ((file.length() + partSize - 1) / partSize).toInt()
            totalSize = file.length()
            // Registration comes before the loop so that cancel events arrive during the upload.
            // The cancelled flag is reset for this run.
            EventBus.getDefault().register(this)
            cancelled = false
            for (i in 1..totalPartSize) {
                if (cancelled) break
                val index  = i
                val partData = readPart(index, file) ?: continue
                uploadPart(partData,index,totalPartSize,file.name,{uploadSize, _, _ ->
                    if(cancelled){
                        return@uploadPart
                    }
                    // Bytes sent of this part plus the full size of the earlier parts, over the
                    // file size. With 1,048,576 bytes of part 3 sent on a 12,582,912-byte file,
                    // that is (1,048,576 + 10,485,760) / 12,582,912 ≈ 0.917.
                    val currentSize = uploadSize * 1f + partSize * (index - 1L)
                    Log.e("file_upload","当前上传进度："+ currentSize/totalSize)
                    markResult(6,currentSize/totalSize)
                },{ res ->
                    when(res){
                        is LogicResult.Success -> {
                            if(cancelled){
                                return@uploadPart
                            }
                            val content = res.data
                            val dataJson = JSONObject(content).optJSONObject("data") ?: return@uploadPart
                            // These values from the current response are sent with the next part's
                            // form.
                            uploadId = dataJson.optString("uploadId")
                            outUrl = dataJson.optString("outUrl")
                            // Only the last part reports code 4. It passes the whole "data" JSON
                            // when needCallBackAllData is "true", and otherwise only outUrl.
                            if (index == totalPartSize) {
                                markResult(4,if("true" == needCallBackAllData) dataJson.toString() else outUrl)
                                EventBus.getDefault().unregister(this)
                            }
                        }

                        is LogicResult.Error -> {
                            // An error result reports code 5 with the exception message and stops
                            // listening for cancel events.
                            markResult(5,res.exception.message.toString())
                            EventBus.getDefault().unregister(this)
                        }
                    }
                })
            }
        }.start()
    }
}
