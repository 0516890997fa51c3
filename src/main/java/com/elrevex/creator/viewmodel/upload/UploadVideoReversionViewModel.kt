/*
 * Uploads run through LogicRouter and report with postValue: in each when, code 6 posts progress,
 * 4 the finished result and 5 a failure, while other codes are ignored. The public MutableLiveData
 * fields and the accessor functions hand out the same objects, so a page may observe either. A
 * picked file and a captured frame both upload through uploadCover into coverUploadState and
 * differ only in which LiveData hears of errors. Publishing and updating both end on
 * publishSuccess, and cancelling goes out as an EventBus event rather than through the router.
 */
package com.elrevex.creator.viewmodel.upload

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.creator.entity.CreatorAmberDetailEntity
import com.google.gson.Gson
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.valmelio.logicroutermodule.LogicRouter
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.io.File
import java.util.Date

/**
 * The channel video upload: the video in parts (「文件上传-分片上传」, its url and cover url back), a cover
 * (「文件上传-普通文件上传(小)」) and a preview clip (in parts), then the video saved with its title, tags
 * and privacy (「封藏-上传视频-保存视频」). The video page (UploadVideoReversionActivity) also takes a frame or a picked
 * picture as its cover, and edits a saved video (「创作者-琥珀详情回显查询」, 「创作者-视频-修改视频琥珀」).
 */
class UploadVideoReversionViewModel : ViewModel() {
    val toastMessage = MutableLiveData<String>()
    val uploadFailure = MutableLiveData<String>()
    /** progress, (video url, cover url) once done, done */
    val uploadState = MutableLiveData<Triple<Float, Pair<String, String>?, Boolean>>()
    val coverUploadFailure = MutableLiveData<Boolean>()
    /** progress, cover url once done, done */
    val coverUploadState = MutableLiveData<Triple<Float, String, Boolean>>()
    val previewUploadFailure = MutableLiveData<Boolean>()
    /** progress, preview url once done, done */
    val previewUploadState = MutableLiveData<Triple<Float, String, Boolean>>()
    val publishSuccess = MutableLiveData<Boolean>()

    fun startUpload(path: String) {
        LogicRouter.asynExecute("文件上传-分片上传", mapOf("fileName" to path, "needCallBackAllData" to "true")) {
            when (it.code) {
                4 -> {
                    // The call asks for needCallBackAllData and parses the finished data as JSON
                    // here. optString turns a missing outUrl or coverUrl into an empty string.
                    val res = JSONObject(it.data.toString())
                    uploadState.postValue(Triple(1f, Pair(res.optString("outUrl"), res.optString("coverUrl")), true))
                }
                5 -> uploadFailure.postValue(it.data?.toString() ?: "")
                // Progress arrives here as a Float, unlike uploadCover, whose Long counts are
                // divided.
                6 -> uploadState.postValue(Triple(it.data as Float, null, false))
            }
        }
    }

    fun cancelUpload(path: String) {
        // The path rides on the event, so only an EventBus subscriber to it can stop that upload.
        EventBus.getDefault().post(JSInterfaceEvent("cancel_part_upload", path))
    }

    private val frameCoverError = MutableLiveData<String>()
    private val selfCoverError = MutableLiveData<String>()
    private val detail = MutableLiveData<CreatorAmberDetailEntity>()

    fun frameCoverError(): LiveData<String> = frameCoverError
    fun selfCoverError(): LiveData<String> = selfCoverError
    fun selfCoverProgress(): LiveData<Triple<Float, String, Boolean>> = coverUploadState
    fun videoUploadError(): LiveData<String> = uploadFailure
    fun videoUploadProgress(): LiveData<Triple<Float, Pair<String, String>?, Boolean>> = uploadState
    fun publishResult(): LiveData<Boolean> = publishSuccess
    fun amberDetail(): LiveData<CreatorAmberDetailEntity> = detail

    fun uploadVideo(path: String) = startUpload(path)

    fun uploadCoverFile(userId: String, token: String, path: String) = uploadCover(userId, token, path, selfCoverError)

    /** The frame is written as a PNG under the app's Pictures folder, then uploaded as the cover. */
    fun uploadCoverBitmap(userId: String, token: String, bitmap: Bitmap) {
        Thread {
            val file = File(BaseApplication.instance.getExternalFilesDir(null), "Pictures/amber_${Date().time}.png")
            // compress reports whether the PNG was written, and any exception from mkdirs, opening
            // or writing also ends as false.
            val written = runCatching {
                file.parentFile?.mkdirs()
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }.getOrDefault(false)
            // Frame errors go to frameCoverError, so coverUploadFailure does not hear of them.
            if (written) uploadCover(userId, token, file.absolutePath, frameCoverError)
            else frameCoverError.postValue("视频截帧失败,请重试~")
        }.start()
    }

    fun loadAmberDetail(amberId: String) {
        LogicRouter.asynExecute("创作者-琥珀详情回显查询", mapOf("amberId" to amberId)) {
            // A parse error counts as a failed call, and an empty body parses to null, so in each
            // case the raw data text, or an empty string, is posted as a toast.
            val entity = if (it.isSuccess()) runCatching { Gson().fromJson(it.data?.toString() ?: "", CreatorAmberDetailEntity::class.java) }.getOrNull() else null
            if (entity != null) detail.postValue(entity) else toastMessage.postValue(it.data?.toString() ?: "")
        }
    }

    fun publishVideo(info: String) = publish(info)

    fun updateAmber(info: String) {
        LogicRouter.asynExecute("创作者-视频-修改视频琥珀", info) {
            // Success posts only true; failure posts the data text to toastMessage and then false.
            if (!it.isSuccess()) toastMessage.postValue(it.data?.toString() ?: "")
            publishSuccess.postValue(it.isSuccess())
        }
    }

    fun release() = reset()

    /**
     * With failure given, errors post their text there; with none, coverUploadFailure gets true
     * and the text is dropped.
     */
    fun uploadCover(userId: String, token: String, path: String, failure: MutableLiveData<String>? = null) {
        val params = hashMapOf<Any, Any>("access_userid" to userId, "access_token" to token)
        LogicRouter.asynExecute("文件上传-普通文件上传(小)", mapOf("files" to arrayListOf(path), "requestParms" to params)) {
            when (it.code) {
                4 -> coverUploadState.postValue(Triple(1f, JSONObject(it.data.toString()).optString("outUrl"), true))
                5 -> if (failure != null) failure.postValue(it.data?.toString() ?: "") else coverUploadFailure.postValue(true)
                6 -> {
                    val (written, total, _) = it.data as Triple<*, *, *>
                    // Counts come as Longs: 300 of 1200 posts 0.25 with an empty url, and a total
                    // of 0 posts nothing, so there is no division by zero.
                    if ((total as Long) > 0) coverUploadState.postValue(Triple((written as Long).toFloat() / total, "", false))
                }
            }
        }
    }

    fun uploadPreview(path: String) {
        LogicRouter.asynExecute("文件上传-分片上传", mapOf("fileName" to path)) {
            when (it.code) {
                // Here the finished data text is the url itself, not parsed as JSON as in
                // startUpload.
                4 -> previewUploadState.postValue(Triple(1f, it.data?.toString() ?: "", true))
                5 -> previewUploadFailure.postValue(true)
                6 -> previewUploadState.postValue(Triple(it.data as Float, "", false))
            }
        }
    }

    fun publish(info: String) {
        LogicRouter.asynExecute("封藏-上传视频-保存视频", info) {
            if (!it.isSuccess()) toastMessage.postValue(it.data?.toString() ?: "")
            publishSuccess.postValue(it.isSuccess())
        }
    }

    /** Stops an upload still running when the page closes. */
    fun reset() {
        // Unlike cancelUpload, the event carries no path.
        EventBus.getDefault().post(JSInterfaceEvent("cancel_part_upload", null))
    }
}
