/*
 * The two uploads do not use isSuccess; they switch on the router's result code and post to their
 * own progress or failure LiveData. The code treats 4 as finished with a URL, 5 as failed and 6 as
 * progress. Cover progress and preview progress arrive in different data shapes, so each branch
 * reads data its own way. The other requests post a parsed entity or a flag on success and the
 * data text to the shared error on failure. clearData assigns value directly, so it must run on
 * the main thread.
 */
package com.elrevex.creator.viewmodel.sealed

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.creator.entity.VideoManagerBasicInfoEntity
import com.google.gson.Gson
import com.valmelio.logicroutermodule.LogicRouter
import org.json.JSONObject

/**
 * The basic information of an uploaded video: load (「封藏-管理视频-获取视频基础信息」), change its cover
 * (「文件上传-普通文件上传(小)」) and preview clip (「文件上传-分片上传」 as a preview of the video), save
 * (「封藏-管理视频-编辑保存自己上传的视频信息」), put on or take off the shelf (「封藏-视频上下架」) and delete
 * (「封藏-管理视频-删除此条视频信息」).
 */
class VideoInfoViewModel : ViewModel() {
    /**
     * Shared by load, save, shelf and delete failures; the uploads report failure separately.
     */
    private val error = MutableLiveData<String>()
    /**
     * Only ever set to true, by the cover branch for code 5.
     */
    private val coverFailed = MutableLiveData<Boolean>()
    /**
     * Only ever set to true, by the preview branch for code 5.
     */
    private val previewFailed = MutableLiveData<Boolean>()
    /** (fraction, url once done, done) */
    private val coverProgress = MutableLiveData<Triple<Float, String, Boolean>>()
    /**
     * Same (fraction, url, done) shape as coverProgress.
     */
    private val previewProgress = MutableLiveData<Triple<Float, String, Boolean>>()
    private val info = MutableLiveData<VideoManagerBasicInfoEntity>()
    private val saved = MutableLiveData<Boolean>()
    private val deleted = MutableLiveData<Boolean>()
    /** (put on the shelf, the request failed) */
    private val shelf = MutableLiveData<Pair<Boolean, Boolean>>()

    fun errorMessage(): LiveData<String> = error
    fun coverUploadFailed(): LiveData<Boolean> = coverFailed
    fun previewUploadFailed(): LiveData<Boolean> = previewFailed
    fun coverUploadProgress(): LiveData<Triple<Float, String, Boolean>> = coverProgress
    fun previewUploadProgress(): LiveData<Triple<Float, String, Boolean>> = previewProgress
    fun videoInfo(): LiveData<VideoManagerBasicInfoEntity> = info
    fun saveResult(): LiveData<Boolean> = saved
    fun deleteResult(): LiveData<Boolean> = deleted
    fun shelfResult(): LiveData<Pair<Boolean, Boolean>> = shelf

    fun loadVideoInfo(id: String) {
        LogicRouter.asynExecute("封藏-管理视频-获取视频基础信息", mapOf("id" to id)) {
            if (it.isSuccess()) {
                Gson().fromJson(it.data?.toString() ?: "", VideoManagerBasicInfoEntity::class.java)?.let { e -> info.postValue(e) }
            } else {
                error.postValue(it.data?.toString() ?: "")
            }
        }
    }

    fun uploadCover(activity: Activity, path: String) {
        // The path goes under the key files.
        LogicRouter.asynExecute("文件上传-普通文件上传(小)", mapOf("files" to path)) {
            when (it.code) {
                // Reads the URL from the outUrl field of the data's JSON text and posts fraction 1
                // with done set to true.
                4 -> coverProgress.postValue(Triple(1f, JSONObject(it.data.toString()).optString("outUrl"), true))
                5 -> coverFailed.postValue(true)
                6 -> {
                    // For code 6, data must be a Triple whose first two items are Longs, written
                    // and total; the third item is ignored. Any other shape throws at the cast.
                    val (written, total, _) = it.data as Triple<*, *, *>
                    // A zero total is skipped so it is never divided by; for example, 512 written
                    // of 2048 posts 0.25.
                    if ((total as Long) > 0) coverProgress.postValue(Triple((written as Long).toFloat() / total, "", false))
                }
            }
        }
    }

    fun uploadPreview(path: String, videoId: String) {
        // The path goes under fileName, and the video id is sent so the clip attaches to this
        // video.
        LogicRouter.asynExecute("文件上传-分片上传", mapOf("fileName" to path, "videoID" to videoId)) {
            when (it.code) {
                // Here data itself is the URL text, unlike the cover branch's JSON with outUrl.
                4 -> previewProgress.postValue(Triple(1f, it.data?.toString() ?: "", true))
                5 -> previewFailed.postValue(true)
                // Progress already arrives as a Float fraction and is posted as is.
                6 -> previewProgress.postValue(Triple(it.data as Float, "", false))
            }
        }
    }

    fun saveVideoInfo(id: String, coverUrl: String, previewUrl: String, title: String, description: String) {
        // All five fields are sent on every save, so unchanged values must be passed too.
        val body = JSONObject().put("id", id).put("coverUrl", coverUrl).put("videoPreviewUrl", previewUrl)
            .put("title", title).put("description", description)
        LogicRouter.asynExecute("封藏-管理视频-编辑保存自己上传的视频信息", body.toString()) {
            if (it.isSuccess()) saved.postValue(true) else error.postValue(it.data?.toString() ?: "")
        }
    }

    fun changeShelfStatus(onShelf: Boolean, id: String) {
        // shelfStatus is sent as the string "1" for on and "0" for off.
        LogicRouter.asynExecute("封藏-视频上下架", mapOf("id" to id, "shelfStatus" to if (onShelf) "1" else "0")) {
            if (it.isSuccess()) {
                // Echoes the requested state, so the page learns which state now holds.
                shelf.postValue(Pair(onShelf, false))
            } else {
                error.postValue(it.data?.toString() ?: "")
                // A failure posts both the error text and (onShelf, true), so the page knows which
                // requested state failed.
                shelf.postValue(Pair(onShelf, true))
            }
        }
    }

    fun deleteVideo(id: String) {
        LogicRouter.asynExecute("封藏-管理视频-删除此条视频信息", mapOf("id" to id)) {
            if (it.isSuccess()) deleted.postValue(true) else error.postValue(it.data?.toString() ?: "")
        }
    }

    /** Forgets the loaded video, so a page opened later starts empty. */
    fun clearData() {
        // Assigns value rather than posting, so info is cleared at once; call it only on the main
        // thread.
        info.value = null
    }
}
