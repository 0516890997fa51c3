/*
 * ViewModel that asks LogicRouter to generate an AI image and publishes the outcome through two
 * LiveData fields. createAIImage sends the request and stores the returned url in imageUrl. It
 * then calls queryAIImageStatus, which passes the url to imageUrlLiveData only when the status
 * query succeeds. Parse failures and unsuccessful create responses go to errorLiveData instead.
 * cancelCreate posts whatever imageUrl currently holds on the EventBus, so it can name the job
 * only after the first response has been parsed.
 */
package com.elrevex.creator.viewmodel.ai

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import org.json.JSONObject
import com.valmelio.logicroutermodule.LogicRouter
import org.greenrobot.eventbus.EventBus

/**
 * note ：AI生成图片
 */
class AIImageCreateViewModel : ViewModel() {
    // 生成的AI图片链接
    val imageUrlLiveData = MutableLiveData<String>()

    //生成失败错误提示
    val errorLiveData = MutableLiveData<String>()

    /**
     * Holds the url of the current job and is overwritten by every createAIImage call.
     */
    private var imageUrl = ""

    /**
     * url：原始图片链接
     * variation：生成张数
     * style：图片风格
     * prompt：图片描述
     */
    fun createAIImage(url: String, variation: Int, style: String, prompt: String) {
        imageUrl = ""       //重置取消标志
        val params = JSONObject()
        params.put("url", url)
        params.put("scale", "0")
        // The count is sent as a string, so a variation of 4 becomes "4".
        params.put("variation", "$variation")     //张数
        params.put("style", style)        //风格
        params.put("prompt", prompt)        //描述
        LogicRouter.asynExecute("AI-请求接口生成AI图片", params.toString()) { response ->
            if (response.isSuccess()) {
                //直接拿到了渲染后的url地址
                val currentUrl = try {
                    // A data value that is not a JSON object, or has no url key, throws and is
                    // caught, giving an empty url.
                    JSONObject(response.data.toString()).getString("url")
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
                // Stored before the emptiness check, so a failed parse also clears the url that
                // cancelCreate would send.
                imageUrl = currentUrl
                if (TextUtils.isEmpty(currentUrl)) {
                    errorLiveData.value = "AI图片生成失败！"
                    return@asynExecute
                }
                queryAIImageStatus(imageUrl) {
                    imageUrlLiveData.value = it
                }
            } else {
                errorLiveData.value = "AI图片生成失败！"
            }
        }
    }

    /**
     * 查询AI图片是否生成完成
     */
    fun queryAIImageStatus(imgUrl: String, callBack: (String) -> Unit) {
        // Only a successful response invokes the callback; any other response produces neither a
        // url nor an error message.
        LogicRouter.asynExecute("AI-查询AI图片是否生成完成", mapOf("imgUrl" to imgUrl)) { response ->
            if (response.isSuccess()) {
                callBack.invoke(imgUrl)
            }
        }
    }

    fun cancelCreate() {
        //发送取消消息
        EventBus.getDefault().post(JSInterfaceEvent("cancel_create_ai", imageUrl))
    }
}
