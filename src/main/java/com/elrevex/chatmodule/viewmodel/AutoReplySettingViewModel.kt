/*
 * Fetches and saves an auto-reply setting for one specialId through asynchronous LogicRouter
 * routes, and publishes the outcomes through LiveData. getAutoReplyContent parses the route's data
 * with fastjson into an AutoReplyContentEntity and posts it to defaultAutoReplyObs.
 * setAutoReplyContent sends a JSON string and, on success, posts back the values the caller passed
 * in. Both methods send failures to errorMsgObs as text, using postValue so the callbacks can run
 * on any thread.
 */
package com.elrevex.chatmodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alibaba.fastjson.JSON
import com.elrevex.chatmodule.entity.AutoReplyContentEntity
import com.valmelio.logicroutermodule.LogicRouter

import org.json.JSONObject

class AutoReplySettingViewModel : ViewModel() {
    val errorMsgObs = MutableLiveData<String>()
    val defaultAutoReplyObs = MutableLiveData<AutoReplyContentEntity>()
    val autoReplySettingObs = MutableLiveData<Pair<Boolean, String>>()


    fun getAutoReplyContent(specialId: String) {
        LogicRouter.asynExecute(
            "IM - 获取订阅自动回复通知/新作品通知",
            mapOf("specialId" to specialId)
        ) {
            if (it.isSuccess()) {
                try {
                    // The data is converted to a string before parsing, so a null payload is
                    // passed on as null rather than the text "null".
                    val autoReplyContentEntity = JSON.parseObject(
                        it.data?.toString(),
                        AutoReplyContentEntity::class.java
                    )

                    defaultAutoReplyObs.postValue(autoReplyContentEntity)
                } catch (e: Exception) {
                    // A payload that fails to parse does not reach defaultAutoReplyObs; observers
                    // get a fixed message instead.
                    e.printStackTrace()
                    errorMsgObs.postValue("数据异常~")
                }
            } else {
                // On a non-success result, the string form of the data is shown to the user as the
                // error.
                errorMsgObs.postValue(it.data.toString())
            }
        }
    }

    /**
     * isAutoReply is not part of the request. It is only echoed into autoReplySettingObs together
     * with msg, so observers learn which state was saved.
     */
    fun setAutoReplyContent(specialId: String, type: Int, msg: String, isAutoReply: Boolean) {
        val jsonObject = JSONObject()
        jsonObject.put("specialId", specialId)
        jsonObject.put("type", type)
        jsonObject.put("msg", msg)
        LogicRouter.asynExecute("IM - 设置订阅自动回复通知/新作品通知", jsonObject.toString()) {
            if (it.isSuccess()) {
                autoReplySettingObs.postValue(Pair(isAutoReply, msg))
            } else {
                errorMsgObs.postValue(it.data.toString())
            }
        }
    }


}
