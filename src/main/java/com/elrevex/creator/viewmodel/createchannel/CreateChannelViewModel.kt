/*
 * Drives channel creation and editing: it uploads files, requests AI-generated cover images, loads
 * an existing channel and submits new or updated channel data, each through
 * LogicRouter.asynExecute with a named route. Results come back in callbacks and are mostly
 * exposed through MutableLiveData fields via postValue, so observers receive them on the main
 * thread. Failures from several routes share messageLiveData, while upload results carry the
 * caller's position so one observer can tell files apart. The AI image flow is ordered:
 * createAIImg stores the returned url in aiImageUrl and then checks its status, and cancelAiCreate
 * reads that same field.
 */
package com.elrevex.creator.viewmodel.createchannel

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valmelio.logicroutermodule.LogicRouter
import com.alibaba.fastjson.JSON
import com.elrevex.creator.entity.ChannelInfoEntity
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.elrevex.resourcelib.utils.thread.ThreadPollUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class CreateChannelViewModel : ViewModel() {

    /**
     * Shared error channel: fixed text for channel-info and AI-image failures, or the raw response
     * data text from failed create and update calls.
     */
    val messageLiveData = MutableLiveData<String>()

    /**
     * Pairs the caller's position with the returned outUrl on success, or with the response data
     * as text on failure.
     */
    val uploadSuccessLiveData = MutableLiveData<Pair<Int, String>>()
    val uploadFailureLiveData = MutableLiveData<Pair<Int, String>>()
    /**
     * Uploaded-to-total ratio, reported only for the upload at position 0.
     */
    val uploadProgressLiveData = MutableLiveData<Float>()

    val saveSuccessLiveData = MutableLiveData<Boolean>()
    val createdChannelIdLiveData = MutableLiveData<String>()

    val channelInfoLiveData = MutableLiveData<ChannelInfoEntity>()

    //AI图片url
    val generatedImageUrlLiveData = MutableLiveData<String>()
    /**
     * Url from the latest AI image request; reset to empty by each createAIImg call and read by
     * cancelAiCreate.
     */
    private var aiImageUrl = ""

    fun uploadLargeFile(position: Int, userID: String, token: String, filePath: String) {
        val requestParams = mapOf(
            "access_userid" to userID,
            "access_token" to token
        )
        val partParams = mapOf(
            "file" to filePath,
            "requestParms" to requestParams
        )

        LogicRouter.asynExecute("文件上传-大文件上传", partParams) {
            if (it.isSuccess()) {
                val data = it.data?.toString() ?: ""
                val uploadResult = JSONObject(data)
                val outUrl = uploadResult.optString("outUrl", "")
                uploadSuccessLiveData.postValue(Pair(position, outUrl.orEmpty()))
            } else if (it.code == 6) {
                // progress: (uploaded bytes, total bytes, finished)
                try {
                    // Code 6 is handled as a progress report whose data is a Triple; data of
                    // another shape throws and is swallowed by the empty catch, so progress just
                    // isn't updated.
                    val progress = it.data as Triple<Long, Long, Boolean>
                    // For example, 512 of 2048 bytes gives 0.25; the 1f factor makes this
                    // floating-point division instead of Long division, which would give 0.
                    val rate = 1f * progress.first / progress.second
                    // Assigning value requires the main thread, hence the post to the main looper
                    // rather than postValue.
                    Handler(Looper.getMainLooper()).post {
                        if (position == 0) {
                            uploadProgressLiveData.value = rate
                        }
                    }
                } catch (ex: Exception) {
                }
            } else {
                uploadFailureLiveData.postValue(Pair(position, it.data.toString()))
            }
        }
    }

    /**
     * Invokes function with the same imgUrl only when the route reports success; on failure
     * nothing is called or posted.
     */
    fun queryAiImageStatus(imgUrl: String, function: (String) -> Unit) {
        val partParams = mapOf(
            "imgUrl" to imgUrl
        )

        LogicRouter.asynExecute("AI-查询AI图片是否生成完成", partParams) {
            if (it.isSuccess()) {
                function.invoke(imgUrl)
            }
        }
    }

    fun queryChannelInfo(channelID: String) {
        LogicRouter.asynExecute(
            "创作者-频道-查询频道信息",
            mapOf("specialId" to channelID)
        ) {
            // Null data counts as failure; otherwise fastjson parses the data text into
            // ChannelInfoEntity.
            if (it.isSuccess() && it.data != null) {
                channelInfoLiveData.postValue(
                    JSON.parseObject(it.data.toString(), ChannelInfoEntity::class.java)
                )
            } else {
                messageLiveData.postValue("获取频道信息失败！")
            }
        }
    }

    fun updateChannel(
        specialId: String,
        title: String,
        coverUrl: String,
        des: String,
        tagArray: ArrayList<String>
    ) {
        val params = JSONObject()
        params.put("specialId", specialId)
        params.put("title", title)
        params.put("img", coverUrl)
        params.put("description", des)
        // Tags are sent as a JSON array in list order, e.g. ["music","live"].
        val jsonArray = JSONArray()
        for (tag in tagArray) {
            jsonArray.put(tag)
        }
        params.put("tagList", jsonArray)
        LogicRouter.asynExecute("创作者-频道-更新频道信息", params.toString()) {
            if (it.isSuccess() && it.data != null) {
                saveSuccessLiveData.postValue(true)
            } else {
                messageLiveData.postValue(it.data.toString())
            }
        }
    }

    fun createAIImg(url: String, i: Int, style: String, prompt: String) {
        // Cleared first so that calling cancelAiCreate before this request answers sends an empty
        // url rather than the previous image's.
        aiImageUrl = ""

        val params = JSONObject()
        params.put("url", url)
        params.put("scale", "0")
        params.put("variation", i.toString())
        //风格
        params.put("style", style)
        //提示词
        params.put("prompt", prompt)

        LogicRouter.asynExecute("AI-请求接口生成AI图片", params.toString()) {
            if (it.isSuccess()) {
                try {
                    val info = JSONObject(it.data.toString())
                    aiImageUrl = info.getString("url")
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    aiImageUrl = ""
                }
                // A missing url key lands here too, because the catch leaves aiImageUrl empty.
                if (TextUtils.isEmpty(aiImageUrl)) {
                    messageLiveData.postValue("AI图片生成失败！")
                } else {
                    // The url reaches generatedImageUrlLiveData only after the status check
                    // succeeds.
                    queryAiImageStatus(aiImageUrl) { imgUrl ->
                        generatedImageUrlLiveData.postValue(imgUrl)
                    }
                }
            } else {
                messageLiveData.postValue("AI图片生成失败！")
            }
        }
    }

    fun cancelAiCreate() {
        // Broadcasts whatever aiImageUrl holds now, which is empty when no generation has returned
        // a url yet.
        EventBus.getDefault().post(JSInterfaceEvent("cancel_create_ai", aiImageUrl))
    }

    fun createChannel(
        code: String?,
        title: String,
        coverUrl: String,
        des: String,
        tagArray: ArrayList<String>,
    ) {
        // Parameters are built on the thread pool; the result still arrives through postValue.
        ThreadPollUtils.instance.execute {
            val params = JSONObject()
            // A null code leaves specialCode out of the request body entirely.
            code?.let {
                params.put("specialCode", code)
            }
            params.put("title", title)
            params.put("img", coverUrl)
            params.put("description", des)
            val jsonArray = JSONArray()
            for (tag in tagArray) {
                jsonArray.put(tag)
            }
            params.put("tagList", jsonArray)

            LogicRouter.asynExecute("创作者-创建新的频道", params.toString()) {
                if (it.isSuccess() && it.data != null) {
                    // The raw response data text is taken as the new channel's id.
                    createdChannelIdLiveData.postValue(it.data.toString())
                } else {
                    messageLiveData.postValue(it.data.toString())
                }
            }
        }
    }
}
