/*
 * Runs two separate LogicRouter requests: one uploads a local video file in slices, the other sets
 * an AR video URL for a special ID. Callbacks arrive asynchronously, so every outcome is delivered
 * with postValue. Observers reach the results through the accessor methods at the bottom.
 */
package com.elrevex.oldprojectmodule.view.arvideo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valmelio.logicroutermodule.LogicRouter

import java.util.Date

import org.json.JSONObject

class ARVideoRecordViewModel : ViewModel() {

    // 视频上传错误信息
    private val uploadForVideoErrorMsg = MutableLiveData<String>()

    // 视频上传进度、地址回调
    private val progressForVideoCallBackObs = MutableLiveData<Triple<Float, String, Boolean>>()

    // 错误信息
    private val errObs = MutableLiveData<String>()

    // 更换AR视频
    private val changeArVideoObs = MutableLiveData<Long>()

    /**
     * This maps the router's result codes. Code 6 is progress, and its data is cast to Float. Code
     * 4 is completion, and its data string is sent as the address. Code 5 is an error. Any other
     * code is ignored.
     */
    fun uploadVideoFile(filePath: String) {
        LogicRouter.asynExecute("文件上传-分片上传", mapOf("fileName" to filePath)) {
            when (it.code) {
                // For example, progress 0.5 posts Triple(0.5, "", false). The Boolean is true only
                // on completion.
                6 -> progressForVideoCallBackObs.postValue(
                    Triple(
                        it.data as Float,
                        "",
                        false
                    )
                )

                4 -> progressForVideoCallBackObs.postValue(
                    Triple(
                        1f,
                        it.data.toString(),
                        true
                    )
                )

                // A null error message is posted as an empty string.
                5 -> uploadForVideoErrorMsg.postValue(it.data?.toString() ?: "")

            }
        }
    }

    fun changeArVideo(url: String, specialID: String) {
        // The request body is a JSON string holding specialId and arVideoUrl.
        LogicRouter.asynExecute("PASS - 修改PASS的AR视频", JSONObject().apply {
            put("specialId", specialID)
            put("arVideoUrl", url)
        }.toString()) {
            if (it.isSuccess()) {
                // On success this posts the current time in milliseconds as the signal value. On
                // failure it posts the error data, or an empty string if that data is null.
                changeArVideoObs.postValue(Date().time)
            } else {
                errObs.postValue(it.data?.toString() ?: "")
            }
        }
    }

    /**
     * These accessors return the mutable LiveData itself, so callers can also post to it.
     */
    fun progressForVideoCallBackObs(): MutableLiveData<Triple<Float, String, Boolean>> {
        return progressForVideoCallBackObs
    }

    fun uploadForVideoErrorMsg(): MutableLiveData<String> {
        return uploadForVideoErrorMsg
    }

    fun errObs(): MutableLiveData<String> {
        return errObs
    }

    fun changeArVideoObs(): MutableLiveData<Long> {
        return changeArVideoObs
    }
}
