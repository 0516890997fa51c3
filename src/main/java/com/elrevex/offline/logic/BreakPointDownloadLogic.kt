/*
 * Downloads a remote file to a local path and resumes from the bytes already on disk. run asks the
 * router for the remote size. It then either reports the existing complete file or requests only
 * the missing byte range, which downloadFile writes after the local data through RandomAccessFile.
 * Results go through callBack, which unregisters from EventBus and marks the outcome. A
 * CommonEvent whose type equals the URL sets the pause flag, which is checked between reads.
 * setParams must run before run, since both methods read downloadFileUrl and filePath.
 */
package com.elrevex.offline.logic

import android.util.Log
import com.valmelio.businessmudule.utils.CommonEvent
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString
import java.io.File
import java.io.InputStream
import java.io.RandomAccessFile
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Logic("离线模式-歌曲大文件断点下载")
class BreakPointDownloadLogic : BaseAsynLogic() {

    /**
     * Stays empty until setParams fills it, and it is also the key that pause events are matched
     * against.
     */
    private var downloadFileUrl = ""
    private var filePath = ""
    /**
     * Set on the EventBus delivery thread and read inside the download loop, so the loop stops at
     * its next read once it turns true.
     */
    @Volatile
    private var pauseDownload: AtomicBoolean = AtomicBoolean(false)

    init {
        // Registered on construction so pause events can arrive while run is working; callBack and
        // the pause path both unregister it.
        EventBus.getDefault().register(this)
    }

    override fun setParams(params: Map<Any, Any>) {
        // A missing key gives an empty string rather than null.
        downloadFileUrl = params.get("downloadFileUrl")?.toString() ?: ""
        filePath = params.get("filePath")?.toString() ?: ""
    }

    @Subscribe
    fun onMessageEvent(event: CommonEvent) {
        if (downloadFileUrl == event.type) {
            // Any value other than exactly true, including null, sets the flag back to false.
            pauseDownload.getAndSet(event.value == true)
        }
    }

    override fun run() {
        getFileSizeByUrl(downloadFileUrl) {
            // The size lookup yields 0 on any failure, so a size that is not positive is reported
            // as an error.
            if (it <= 0) {
                callBack(false, null, getResourceString(BaseApplication.getInstance().applicationContext, R.string.offline_music_get_file_size_err))
                return@getFileSizeByUrl
            }
            val file = File(filePath)
            // 文件存在 不需要下载
            if (file.exists() && file.length() == it) {
                callBack(true, file, null)
                return@getFileSizeByUrl
            }
            // 文件存在 但是没有下载完毕 需要断点下载
            if (file.exists()) {
                // For example, with 4000 of 10000 bytes on disk, the request starts its range at
                // 4000 and writing resumes at offset 4000.
                downloadFile(file.length(), it)
            } else {
                downloadFile(0, it)
            }

        }
    }

    private fun downloadFile(localFileLength: Long, fileTotalLength: Long) {
        val okHttpClient = OkHttpClient()
        val request: Request = Request.Builder()
            .addHeader("user-agent", "art-amber2022")
            .addHeader("RANGE", "bytes=$localFileLength-$fileTotalLength")
            .url(downloadFileUrl).build()
        try {
            val response: Response = okHttpClient.newCall(request).execute()
            // A resumed request must get 206 Partial Content, because a plain 200 would send the
            // file from byte 0 and those bytes would be written after the partial data.
            if (!response.isSuccessful || (localFileLength > 0 && response.code != 206)) {
                response.close()
                callBack(false, null, getResourceString(BaseApplication.getInstance().applicationContext, R.string.offline_music_download_music_err))
                return
            }
            val body = response.body
            val inputStream: InputStream? = body?.byteStream()
            val randomAccessFile = RandomAccessFile(filePath, "rw")
            try {
            if (inputStream != null) {
                // Writing starts at the current local length, so the bytes already downloaded are
                // kept.
                randomAccessFile.seek(localFileLength)
                val b = ByteArray(3072)
                var total = 0
                var len = 0
                while (inputStream.read(b).also { len = it } != -1) {
                    // Checked after each read and before writing. On pause the chunk just read is
                    // not written, so the file length stays a valid resume offset for the next
                    // run. A pause lets go of the response and of pause events and reports no
                    // result, as the callers expect no answer to a paused download.
                    if (pauseDownload.get()) {
                        Log.e("xiang", "暂停下载了！")
                        response.close()
                        EventBus.getDefault().unregister(this)
                        return
                    }
                    total += len
                    //将当前读取到的文件写入本地文件
                    randomAccessFile.write(b, 0, len)
                    val forPercent: Long = (total + localFileLength) * 100 / fileTotalLength
                }
                val responseBody = response.body
                responseBody?.close()
                Log.e("xiang", "下载成功！")
                callBack(true, File(filePath), null)
            } else {
                callBack(false, null, getResourceString(BaseApplication.getInstance().applicationContext, R.string.offline_music_download_music_err))
            }
            } finally {
                randomAccessFile.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Network, file and stream failures all report the same download error message.
            callBack(false, null, getResourceString(BaseApplication.getInstance().applicationContext, R.string.offline_music_download_music_err))
        }
    }

    private fun getFileSizeByUrl(url: String, callBack:(Long) -> Unit) {
        // The total length comes from another logic that the router reaches by name, and its
        // answer arrives asynchronously in this lambda.
        LogicRouter.asynExecute("文件-下载-获取下载文件的总长度", mapOf("url" to url)) {
            if (it.isSuccess()) {
                var fileSize = 0L
                try {
                    // Data that is not a Long is swallowed and leaves 0, which run then reports as
                    // a size error.
                    fileSize = it.data as Long
                } catch (exception: Exception) {}
                callBack(fileSize)
            } else {
                callBack(0L)
            }
        }
    }
    /**
     * 触发结果
     * @param errorMsg 加载成功时可以为null
     */
    private fun callBack(isResultSuccess: Boolean, resultObj: File?, errorMsg: String?) {
        // Unregistering before marking means no pause event can reach this instance after a result
        // is set.
        EventBus.getDefault().unregister(this)
        // Success marks 4 with the File, and failure marks 5 with the message.
        if (isResultSuccess) {
            markResult(4, resultObj)
        } else {
            markResult(5, errorMsg)
        }
    }
}
