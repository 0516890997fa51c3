/*
 * Uploads a local file in fixed-size parts, one blocking multipart request per part, on a worker
 * thread that run() starts. run() reads each part with getPartData and hands it to uploadPart,
 * which resends that part until the server echoes its part number back. Each accepted reply
 * updates uploadID and serverCallbackFileName, and the next part's form carries those values.
 * Progress, the final result and failures go out through markResult. A cancel event handled by
 * onMessageEvent sets isCancel, which the loop and the listeners check. EventBus registration
 * lasts from just before the first part until completion, a read failure, an error or a cancel.
 */
package com.elrevex.oldprojectmodule.logic

import android.util.Log
import android.text.TextUtils
import com.alibaba.fastjson.util.IOUtils
import com.valmelio.anynetworkmodule.NetUtils
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.VideoUploadRequestBody
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.Result
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.concurrent.TimeUnit

/**
 * 文件上传-分片上传
 */
@Logic("文件上传-分片上传")
class PartUpLoadLogic : BaseAsynLogic() {

    // 是否取消上传
    @Volatile
    var isCancel: Boolean = false

    /**
     * Set by setParams. run() reads fileName, videoID and needCallBackAllData from it, and
     * onMessageEvent compares cancel requests against its fileName.
     */
    private var params: MutableMap<Any, Any>? = null


    // 切片大小
    var PART_SIZE = 5 * 1024 * 1024

    // 这里用来标记唯一id
    @Volatile
    var uploadID: String = ""

    // 服务端返回的文件地址
    @Volatile
    var serverCallbackFileName: String = ""

    // 文件总大小，用于进度回调
    @Volatile
    var fileTotalSize = 0L

    /**
     * Built once in init and shared by every part request; a timeout or IO error surfaces as an
     * exception that uploadPart catches.
     */
    private val client: OkHttpClient

    // 上传类型：user 或 preview
    @Volatile
    private var uploadType = "user"

    // 作品ID
    @Volatile
    private var videoID = ""

    @Volatile
    private var currentUploadLength = 0.0f

    override fun setParams(params: MutableMap<Any, Any>) {

        this.params = params
    }

    init {

        // In OkHttp a connect timeout of 0 means no limit, while each write or read may take up to
        // 60 seconds. Resending a failed part is left to uploadPart.
        val builder = OkHttpClient()
            .newBuilder()
            .connectTimeout(0, TimeUnit.MILLISECONDS)
            .writeTimeout(60 * 1000, TimeUnit.MILLISECONDS)
            .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
            // 为false，发生io异常时不会重新去请求
            .retryOnConnectionFailure(false)

        //日志记录拦截器
        val interceptor = HttpLoggingInterceptor()
        // BASIC logs only the request and response lines, not the multipart body of each part.
        interceptor.level = HttpLoggingInterceptor.Level.BASIC
        //添加拦截器，观察日志
        client = builder.addInterceptor(interceptor).build()
    }

    /**
     * Sends one part synchronously on the calling thread. It returns only after the part is
     * accepted, resent recursively, or handed to checkNetwork. uploadFinishListener receives the
     * accepted reply, and progressListener is passed into the request body.
     */
    private fun uploadPart(
        data: ByteArray,
        partNumber: Int,
        totalPartSize: Int,
        videoFileName: String,
        progressListener: (Long, Long, Boolean) -> Unit,
        uploadFinishListener: (result: Result<String>) -> Unit
    ) {

        // A cancel seen before sending skips the part without calling either listener.
        if (isCancel) {

            return
        }
        val body = VideoUploadRequestBody.create(
            "video/mp4".toMediaTypeOrNull(),
            data,
            progressListener
        )
        // uploadId and savePath are empty for part 1; from part 2 on they carry the values
        // returned for the previous part. partSize is this part's byte count, so the last part may
        // be shorter.
        val mapBuilder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", videoFileName, body)
            .addFormDataPart("uploadId", uploadID)
            .addFormDataPart("savePath", serverCallbackFileName)
            .addFormDataPart("partNumber", partNumber.toString())
            .addFormDataPart("partSize", data.size.toString())
            .addFormDataPart("totalNumber", totalPartSize.toString())
            .addFormDataPart("totalSize", fileTotalSize.toString())
        if (!TextUtils.isEmpty(videoID)) {

            // user 或 preview
            mapBuilder.addFormDataPart("type", uploadType)
            mapBuilder.addFormDataPart("id", videoID)
        }
        val requestBody = mapBuilder.build()

        // 根据当前服务器地址选择上传地址
        val requestUrl = Constants.toBackendUrl(if (Constants.SERVER_DEBUG_BASE_URL.startsWith("https://api.service-host.example/")) {
            "https://upload.service-host.example/st/api/file/partUpload"
        } else {
            "https://upload.service-host.example/qast/api/file/partUpload"
        })

        // fail is set only when building or executing the call throws. The retry branches inside
        // the try either return or recurse on their own, so they leave it false.
        var fail = false
        try {
            val request = Request
                .Builder()
                .url(requestUrl)
                .post(requestBody)
                .build()

            val response = client.newCall(request).execute()

            // A non-2xx status closes the response first, so its connection is released before the
            // same bytes are resent 1.5 seconds later.
            if (!response.isSuccessful) {

                response.close()
                Thread.sleep(1500)
                uploadPart(
                    data,
                    partNumber,
                    totalPartSize,
                    videoFileName,
                    progressListener,
                    uploadFinishListener
                )
                return
            }
            val responseStr = response.body?.string() ?: ""
            try {
                val responseJSON = JSONObject(responseStr)
                val dataJson = responseJSON.optJSONObject("data")
                val partNum = dataJson?.optString("partNumber")
                // The reply counts as accepted only when data.partNumber matches the number sent,
                // for example "3" for part 3. A missing field gives null, which forces an
                // immediate resend without waiting.
                if (partNumber.toString() == partNum) {

                    uploadFinishListener.invoke(Result.Success(responseStr))
                    Log.e("part_upload", "片段" + partNumber + "上传成功！" + responseStr)
                } else {

                    Log.e("part_upload", "服务端片段缺失，准备重新上传片段$partNumber")
                    uploadPart(
                        data,
                        partNumber,
                        totalPartSize,
                        videoFileName,
                        progressListener,
                        uploadFinishListener
                    )
                }
            } catch (e: Exception) {

                // A reply that is not valid JSON is handled like a failed status: wait, then
                // resend.
                e.printStackTrace()
                Thread.sleep(1500)
                uploadPart(
                    data,
                    partNumber,
                    totalPartSize,
                    videoFileName,
                    progressListener,
                    uploadFinishListener
                )
            }
        } catch (e: Exception) {

            fail = true
        }

        if (!fail) {

            return
        }

        // 上传失败处理
        // 取消上传，直接走失败
        if (isCancel) {

            uploadFinishListener.invoke(Result.Error(Exception("取消上传")))
        }
        // 网络已连接则直接重试
        if (NetUtils.isNetConnected(BaseApplication.instance)) {

            Thread.sleep(1500)
            uploadPart(
                data,
                partNumber,
                totalPartSize,
                videoFileName,
                progressListener,
                uploadFinishListener
            )
            return
        }

        checkNetwork {
            uploadPart(
                data,
                partNumber,
                totalPartSize,
                videoFileName,
                progressListener,
                uploadFinishListener
            )
        }
    }


    /**
     * Reads one part, using partSize as a 1-based index, so part 3 starts at byte 2 * PART_SIZE. A
     * full part returns the whole buffer and the last part a trimmed copy. End of file or an
     * IOException returns null, and the file is closed in every case.
     */
    private fun getPartData(partSize: Int, file: File): ByteArray? {
        var rd: RandomAccessFile? = null
        val b: ByteArray = ByteArray(PART_SIZE)
        var e: IOException? = null
        try {
            rd = RandomAccessFile(file, "r")
            rd.seek((partSize - 1L) * PART_SIZE) // 定位到当前分区
            val len = rd.read(b, 0, PART_SIZE)

            if (-1 == len) {

                return null
            }

            // Example: a 12 MiB file with 5 MiB parts reads 2 MiB for part 3, so the copy is 2 MiB
            // long.
            if (len != PART_SIZE) {

                return b.copyOf(len)
            }
        } catch (e2: IOException) {

            e = e2
        } finally {

            if (null == e) {

                IOUtils.close(rd)
            } else {

                Log.e("part_upload", e.toString())
                IOUtils.close(rd)
                return null
            }
        }
        return b
    }

    override fun run() {

        // The whole upload runs on a new thread because uploadPart blocks on network calls and
        // sleeps between retries.
        Thread {

            // Without a fileName nothing is reported at all; the thread just ends.
            if (params == null || params?.get("fileName") == null) {

                return@Thread
            }
            val fullPathFileName = params?.get("fileName")!!.toString()
            videoID = params?.get("videoID")?.toString() ?: ""
            uploadType = if (TextUtils.isEmpty(videoID)) {

                "user"
            } else {
                "preview"
            }
            // 判断上传返回的是整个json还是只有地址
            // true：整个json；false：只有地址
            val needCallBackAllData = params?.get("needCallBackAllData")?.toString()

            val file = File(fullPathFileName)
            // 计算总分区，根据总文件大小 / 分区大小
            val partSize = ((file.length() + PART_SIZE - 1) / PART_SIZE).toInt()
            val totalPartSize = partSize
            fileTotalSize = file.length()

            // An empty file is rejected before EventBus registration, so this path needs no
            // unregister.
            if (partSize == 0) {

                markResult(
                    type = 5,
                    obj = "文件为空"
                )
                return@Thread
            }

            // 注册eventBus
            EventBus.getDefault().register(this)
            // Cleared before the loop, so a cancel left over from an earlier run on this instance
            // does not stop this one.
            isCancel = false
            // 上传切片
            for (i in 1..partSize) {
                if (isCancel) {

                    break
                }

                // A part that cannot be read ends the upload with an error.
                val partData = getPartData(i, file)
                if (partData == null) {

                    markResult(
                        type = 5,
                        obj = "读取文件失败"
                    )
                    // 取消注册eventBus
                    EventBus.getDefault().unregister(this@PartUpLoadLogic)
                    break
                }

                uploadPart(
                    partData,
                    i,
                    totalPartSize,
                    file.name,
                    { hasWrittenLen, _, _ ->
                        if (isCancel) {

                            return@uploadPart
                        }
                        // Progress counts earlier parts as full, plus the bytes written in this
                        // one. Part 2 with 1 MiB written of a 12 MiB file gives (5 + 1) / 12 =
                        // 0.5.
                        val uploadProgress =
                            (PART_SIZE.toFloat() * (i - 1) + hasWrittenLen.toFloat()) / fileTotalSize
                        Log.e("file_upload", "当前上传进度：${uploadProgress}")
                        markResult(
                            type = 6,
                            obj = uploadProgress
                        )
                    },
                    {

                        when (it) {
                            is Result.Success -> {

                                if (isCancel) {

                                    return@uploadPart
                                }
                                // A success reply without a data object ends handling for this
                                // part without a result. Otherwise its uploadId and outUrl are
                                // kept for the next part's form.
                                val dataJson = JSONObject(it.data).optJSONObject("data") ?: return@uploadPart
                                uploadID = dataJson.optString("uploadId")
                                serverCallbackFileName = dataJson.optString("outUrl")

                                // Only the last part's reply produces the final type 4 result;
                                // earlier parts just update the shared upload state.
                                if (i == totalPartSize) {

                                    // 上传完毕，按需返回全部信息或文件地址
                                    markResult(
                                        type = 4,
                                        obj = if ("true" == needCallBackAllData) dataJson.toString() else serverCallbackFileName
                                    )
                                    // 取消注册eventBus
                                    EventBus.getDefault().unregister(this@PartUpLoadLogic)
                                }
                            }

                            is Result.Error -> {

                                // The error's message becomes a type 5 result.
                                markResult(
                                    type = 5,
                                    obj = it.exception.message.toString()
                                )
                                // 取消注册eventBus
                                EventBus.getDefault().unregister(this@PartUpLoadLogic)
                            }
                        }
                    }
                )
            }

        }.start()
    }

    /**
     * A cancel_part_upload event with an empty value cancels this upload. A non-empty value must
     * equal this upload's fileName, so cancelling one file leaves other uploads running.
     */
    @Subscribe(priority = 1)
    fun onMessageEvent(event: JSInterfaceEvent?) {
        if (event == null) {
            return
        }
        if ("cancel_part_upload" == event.type) {
            if (!TextUtils.isEmpty(event.value)) {
                val fileName = event.value.toString()
                if (fileName != params?.get("fileName").toString()) {
                    return
                }
            }
            // 取消上传
            isCancel = true
            Log.e("file_upload", "=====用户取消上传")
            markResult(
                type = 5,
                obj = "取消上传~"
            )
            // 取消注册eventBus
            EventBus.getDefault().unregister(this@PartUpLoadLogic)
        }
    }

    /**
     * Polls connectivity every 1.5 seconds and runs callback once a connection is seen. tailrec
     * turns the recursion into a loop, so a long outage does not grow the stack.
     */
    private tailrec fun checkNetwork(callback: () -> Unit): Unit {

        Thread.sleep(1500)
        if (NetUtils.isNetConnected(BaseApplication.instance)) {
            callback()
        } else {
            Log.e("part_upload", "检查网络====")
            checkNetwork(callback)
        }
    }
}
