/*
 * Edits the text of an auto-reply message. editTextContent sends the message id, special id, new
 * text and the caller's credentials through LogicRouter, then posts either the success flag to
 * editTextContentObs or the failure data to errorMsg.
 */
package com.elrevex.chatmodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valmelio.logicroutermodule.LogicRouter

class EditTextAutoReplyViewModel : ViewModel() {
    val editTextContentObs: MutableLiveData<Boolean> = MutableLiveData()
    val errorMsg: MutableLiveData<String> = MutableLiveData()

    fun editTextContent(msgID: String, textContent: String, userID: String, token: String, specialId: String) {
        LogicRouter.asynExecute(
            "IM-修改文字自动回复消息",
            mapOf(
                "id" to msgID,
                "userId" to userID,
                "access_userid" to userID,
                "access_token" to token,
                "specialId" to specialId,
                "content" to textContent
            )
        ) {
            if (it.isSuccess()) {
                // A reply counts as success only when the string form of its data is exactly
                // "true". Null data stringifies to "null" and so posts false.
                editTextContentObs.postValue(it.data.toString() == "true")
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }
}
