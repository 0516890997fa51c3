/*
 * Holds two router calls for the musician tab. One asks whether the circle feed has unread content
 * and posts a Boolean to circleUnReadStatusObs. The other marks every IM message of the logged-in
 * account as read and ignores any reply.
 */
package com.elrevex.chatmodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter

class MusicianPageViewModel : ViewModel() {
    val circleUnReadStatusObs: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 音乐人Tab下，朋友圈是否有未读内容
     */
    fun queryCircleUnReadStatus() {
        LogicRouter.asynExecute("音乐人Tab-朋友圈-获取当前是否有朋友圈的未读内容") {
            if (it.isSuccess()) {
                // Elvis binds tighter than ==, so null data becomes "false"; only data whose
                // string form is exactly "true" gives true.
                circleUnReadStatusObs.postValue(it.data?.toString() ?: "false" == "true")
            } else {
                // A failed query is shown as no unread content, not as an error.
                circleUnReadStatusObs.postValue(false)
            }
        }
    }

    /**
     * 阅读当前账号下全部的信息
     */
    fun readAllIMMessage(){
        LogicRouter.asynExecute(
            "IM-已读当前账号所有的消息",
            mapOf("toAccount" to getUserLoginInfo()?.id)
        )

    }
}
