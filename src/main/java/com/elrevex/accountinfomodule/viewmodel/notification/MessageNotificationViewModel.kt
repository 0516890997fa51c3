/*
 * Runs three notification requests for the logged-in user: a paged list fetch, a delete by id and
 * a mark-all-read. Each one is a named LogicRouter call that carries the user id and token. The
 * result is handed to a private LiveData that views reach through the getters at the bottom.
 * Values are set with postValue, so the router callback can publish them off the main thread. List
 * failures go to their own channel, while delete and read-all failures share errorMsg.
 */
package com.elrevex.accountinfomodule.viewmodel.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.valmelio.businessmudule.entity.NoticeMessageInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import java.util.Date

class MessageNotificationViewModel : ViewModel() {
    private val errorMsg = MutableLiveData<String>()
    private val loadListErrorMsg = MutableLiveData<String>()
    private val messageListObg = MutableLiveData<NoticeMessageInfo>()
    private val delMsgObs = MutableLiveData<Long>()  // 删除当前用户的通知消息
    private val readAllMsgObs = MutableLiveData<Boolean>()  // 一键已读消息

    fun getMessageList(pageIndex: Int, pageSize: Int) {
        // Sends the page number and page size as strings, together with a fixed type value.
        LogicRouter.asynExecute("我的-通知列表-查询所有通知列表", mapOf(
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "type" to "2",
                "pageNum" to pageIndex.toString(),
                "pageSize" to pageSize.toString()
        )) {
            val isSuccess = it.isSuccess()
            if (isSuccess) {
                it.data?.let {
                    // Parses the string form of the data with fastjson into NoticeMessageInfo. If
                    // the data is null, nothing is posted.
                    messageListObg.postValue(JSON.parseObject(it.toString(), NoticeMessageInfo::class.java))
                }
            } else {
                // Kotlin's toString on a null value gives the literal "null", so a failure with no
                // data posts "null".
                loadListErrorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 根据通知消息ID删除指定通知消息
     */
    fun delMsgById(id: String) {
        LogicRouter.asynExecute("我的-通知列表-根据通知消息ID删除指定通知消息", mapOf(
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "id" to id
        )) {
            val isSuccess = it.isSuccess()
            if (isSuccess) {
                // A delete counts as done only when the data's string form is exactly "true". Any
                // other successful reply posts nothing.
                if ("true" == it.data.toString()) {
                    // Posts the current time in epoch milliseconds as the delete signal.
                    delMsgObs.postValue(Date().time)
                }
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 一键已读所有通知消息
     */
    fun readAllMsg() {
        LogicRouter.asynExecute("我的-通知列表-一键已读所有通知消息", mapOf(
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to getUserLoginInfo()?.tokens?.access_token
        )) {
            val isSuccess = it.isSuccess()
            if (isSuccess) {
                // Posts true only when the data is exactly "true". Any other successful reply,
                // including null data, posts false.
                readAllMsgObs.postValue("true" == it.data.toString())
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun errorMsg(): MutableLiveData<String> = errorMsg

    fun messageListObg(): MutableLiveData<NoticeMessageInfo> = messageListObg

    fun loadListErrorMsg(): MutableLiveData<String> = loadListErrorMsg

    fun delMsgObs(): MutableLiveData<Long> = delMsgObs

    fun readAllMsgObs(): MutableLiveData<Boolean> = readAllMsgObs
}
