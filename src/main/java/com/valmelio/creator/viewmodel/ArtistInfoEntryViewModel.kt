/*
 * Turns each router result into a LiveData post that the form's screen observes, using postValue
 * so callbacks may run on any thread. Uploads of all four kinds share uploadState and
 * uploadStatus, tagged with the type, while progress goes to one of four per-type fields. Loading
 * and saving report failures through toastMessage.
 */
package com.valmelio.creator.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.valmelio.creator.entity.ArtistEntryInfo
import com.valmelio.creator.entity.ArtistEntryRequest
import com.valmelio.logicroutermodule.LogicRouter
import org.json.JSONObject

/**
 * The artist entry form: loads the artist (「创作者-艺术家资料-艺术家信息获取」), uploads its pictures
 * (「文件上传-普通文件上传(小)」) and video (「文件上传-分片上传」), and saves it (「创作者-艺术家资料-艺术家资料更新」).
 * Upload types: 0 head, 1 poster, 2 video, 3 signature.
 */
class ArtistInfoEntryViewModel : ViewModel() {
    /** (type, uploaded url) */
    val uploadState = MutableLiveData<Pair<Int, String>>()
    /** (type, message) of a failed upload */
    val uploadStatus = MutableLiveData<Pair<Int, String>>()
    val headUploadProgress = MutableLiveData<Float>()
    val posterUploadProgress = MutableLiveData<Float>()
    val videoUploadProgress = MutableLiveData<Float>()
    val signUploadProgress = MutableLiveData<Float>()
    val artistInfo = MutableLiveData<ArtistEntryInfo>()
    val saveSuccess = MutableLiveData<Boolean>()
    val toastMessage = MutableLiveData<String>()

    fun loadArtistInfo(userId: String, token: String, artistId: String) {
        LogicRouter.asynExecute("创作者-艺术家资料-艺术家信息获取",
            mapOf("access_userid" to userId, "access_token" to token, "artistId" to artistId)) {
            if (it.isSuccess()) {
                try {
                    // Null data becomes "", which Gson turns into null, so nothing posts;
                    // malformed JSON lands in the catch and shows 数据异常！.
                    Gson().fromJson(it.data?.toString() ?: "", ArtistEntryInfo::class.java)?.let { info -> artistInfo.postValue(info) }
                } catch (e: Exception) {
                    toastMessage.postValue("数据异常！")
                }
            } else {
                toastMessage.postValue(it.data?.toString() ?: "")
            }
        }
    }

    fun uploadMediaFile(type: Int, userId: String, token: String, path: String) {
        // Any type other than 0, 1 or 2 reports progress on signUploadProgress.
        val progress = when (type) {
            0 -> headUploadProgress
            1 -> posterUploadProgress
            2 -> videoUploadProgress
            else -> signUploadProgress
        }
        // The video goes through the sliced upload with only the file name, and its code 6 data is
        // already a Float, unlike the Triple of the small-file path.
        if (type == 2) {
            LogicRouter.asynExecute("文件上传-分片上传", mapOf("fileName" to path)) {
                when (it.code) {
                    4 -> uploadState.postValue(Pair(type, it.data?.toString() ?: ""))
                    5 -> uploadStatus.postValue(Pair(type, it.data?.toString() ?: ""))
                    6 -> progress.postValue(it.data as Float)
                }
            }
            // Without this return the video would also be sent through the small-file upload
            // below.
            return
        }
        LogicRouter.asynExecute("文件上传-普通文件上传(小)",
            mapOf("files" to path, "requestParms" to hashMapOf<Any, Any>("access_userid" to userId, "access_token" to token))) {
            when (it.code) {
                // The reply is JSON whose outUrl is the url posted; optString gives "" when it is
                // absent.
                4 -> uploadState.postValue(Pair(type, JSONObject(it.data.toString()).optString("outUrl")))
                5 -> uploadStatus.postValue(Pair(type, it.data?.toString() ?: ""))
                6 -> {
                    val (written, total, _) = it.data as Triple<*, *, *>
                    // Progress is written divided by total, e.g. 512000 of 2048000 posts 0.25; a
                    // total of 0 or less posts nothing, avoiding Infinity or NaN.
                    if ((total as Long) > 0) progress.postValue((written as Long).toFloat() / total)
                }
            }
        }
    }

    fun submit(userId: String, token: String, request: ArtistEntryRequest) {
        // Sends the request as one JSON string; userId and token are not used here.
        LogicRouter.asynExecute("创作者-艺术家资料-艺术家资料更新", Gson().toJson(request)) {
            if (it.isSuccess()) saveSuccess.postValue(true) else toastMessage.postValue(it.data?.toString() ?: "")
        }
    }
}
