/*
 * Music and cover upload separately into their own state LiveData. publishMusic reads the finished
 * cover url back from coverState instead of taking it as a parameter, so a publish before that
 * value arrives sends an empty coverUrl. Every failure and the publish result go to the one toast
 * LiveData.
 */
package com.elrevex.creator.viewmodel.upload

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.creator.entity.AddAudioEntity
import com.google.gson.Gson
import com.valmelio.logicroutermodule.LogicRouter
import org.json.JSONObject

/**
 * Uploads a piece of music in parts (「文件上传-分片上传」) and its cover (「文件上传-普通文件上传(小)」), then
 * publishes it to a channel (「创作者- 添加创作者音频」).
 */
class UploadViewModel : ViewModel() {
    private val toast = MutableLiveData<String>()
    /** progress 0..1, file url once done, done */
    private val musicState = MutableLiveData<Triple<Float, String, Boolean>>()
    private val coverState = MutableLiveData<Triple<Float, String, Boolean>>()

    fun toastMessage(): LiveData<String> = toast
    fun musicUploadState(): LiveData<Triple<Float, String, Boolean>> = musicState
    fun coverUploadState(): LiveData<Triple<Float, String, Boolean>> = coverState

    fun uploadMusic(path: String) {
        LogicRouter.asynExecute("文件上传-分片上传", mapOf("fileName" to path)) {
            when (it.code) {
                // The finished data text is the music url itself, and null data gives an empty
                // string.
                4 -> musicState.postValue(Triple(1f, it.data?.toString() ?: "", true))
                5 -> toast.postValue(it.data?.toString() ?: "")
                6 -> musicState.postValue(Triple(it.data as Float, "", false))
            }
        }
    }

    /**
     * This upload has no progress branch, so coverState changes only once, on finish.
     */
    fun uploadCover(path: String) {
        LogicRouter.asynExecute("文件上传-普通文件上传(小)", mapOf("files" to path)) {
            when (it.code) {
                4 -> coverState.postValue(Triple(1f, JSONObject(it.data.toString()).optString("outUrl"), true))
                5 -> toast.postValue(it.data?.toString() ?: "")
            }
        }
    }

    fun publishMusic(specialId: String, title: String, description: String, musicUrl: String, tagList: MutableList<String>) {
        val entity = AddAudioEntity(specialId = specialId, description = description, title = title,
            audioProtectUrl = musicUrl, tagList = tagList, coverUrl = coverState.value?.second ?: "")
        LogicRouter.asynExecute("创作者- 添加创作者音频", Gson().toJson(entity)) {
            // Success and failure both end in a toast; nothing else reports the publish.
            toast.postValue(if (it.isSuccess()) "发布成功！" else it.data?.toString() ?: "")
        }
    }
}
