/*
 * Progress and the finished upload come through one Triple LiveData, and failures through
 * uploadError. The save result goes to saveResult, with any failure text also going to
 * toastMessage. The finished Triple carries uploadId and outUrl read by optString, which gives an
 * empty string for a missing key.
 */
package com.elrevex.creator.viewmodel.upload

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.valmelio.logicroutermodule.LogicRouter
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Uploads a local video in parts (「文件上传-分片上传」), then saves it with its title and description
 * (「封藏-上传视频-保存视频」).
 */
class UploadVideoViewModel : ViewModel() {
    private val toast = MutableLiveData<String>()
    private val error = MutableLiveData<String>()
    /** progress, (upload id, file url) once done, done */
    private val progress = MutableLiveData<Triple<Float, Pair<String, String>?, Boolean>>()
    private val saved = MutableLiveData<Boolean>()

    fun toastMessage(): LiveData<String> = toast
    fun uploadError(): LiveData<String> = error
    fun uploadProgress(): LiveData<Triple<Float, Pair<String, String>?, Boolean>> = progress
    fun saveResult(): LiveData<Boolean> = saved

    fun uploadVideo(path: String) {
        LogicRouter.asynExecute("文件上传-分片上传", mapOf("fileName" to path, "needCallBackAllData" to "true")) {
            when (it.code) {
                4 -> {
                    val res = JSONObject(it.data.toString())
                    progress.postValue(Triple(1f, Pair(res.optString("uploadId"), res.optString("outUrl")), true))
                }
                5 -> error.postValue(it.data?.toString() ?: "")
                // Progress data is cast straight to Float, and the pair stays null until the
                // finish.
                6 -> progress.postValue(Triple(it.data as Float, null, false))
            }
        }
    }

    fun cancelUpload() {
        // The cancel event names no path, so it is not tied to the file passed to uploadVideo.
        EventBus.getDefault().post(JSInterfaceEvent("cancel_part_upload", null))
    }

    fun submitVideo(uuid: String, path: String, description: String, title: String) {
        val body = JSONObject()
            .put("uuid", uuid)
            .put("videoUrl", path)
            .put("description", description)
            .put("title", title)
        LogicRouter.asynExecute("封藏-上传视频-保存视频", body.toString()) {
            if (it.isSuccess()) {
                saved.postValue(true)
            } else {
                toast.postValue(it.data?.toString() ?: "")
                // Unlike the image save, failure here also posts false, after the toast.
                saved.postValue(false)
            }
        }
    }
}
