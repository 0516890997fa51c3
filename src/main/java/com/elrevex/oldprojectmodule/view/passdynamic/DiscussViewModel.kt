/*
 * Sends comment list, add, delete, pin and like requests through LogicRouter.asynExecute as named
 * actions. Each request carries the logged-in user's id and access token. Each result comes back
 * on its own LiveData, and every failure goes to one shared error LiveData. The view layer calls a
 * request method and reads the matching accessor, so it should observe before the result arrives.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.DiscussEntity
import com.elrevex.oldprojectmodule.entity.Replys
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import kotlin.collections.mapOf

class DiscussViewModel : ViewModel() {

    /**
     * All five requests write their failures here, so one observer sees errors from any call.
     * postValue keeps only the latest value until the main thread runs, so two close failures can
     * show as one.
     */
    private val errorMsg = MutableLiveData<String>()

    private val commentList = MutableLiveData<List<DiscussEntity>>()

    private val discussValue = MutableLiveData<Replys>()
    private val discussDeleteValue = MutableLiveData<Boolean>()
    private val discussTopValue = MutableLiveData<Boolean>()
    private val discussZanValue = MutableLiveData<Boolean>()

    /**
     * Every argument is a string, and paging starts at "1" with "10" per page. userId and
     * access_userid both come from the login info and are null when no user is logged in.
     */
    fun commentList(
        amberId: String = "",
        parentId: String = "",
        pageNum: String = "1",
        pageSize: String = "10",
        sortBy: String = "0"
    ) {
        LogicRouter.asynExecute(
            "我的-评论列表", mapOf(
                "amberId" to amberId,
                "parentId" to parentId,
                "pageNum" to pageNum,
                "pageSize" to pageSize,
                "sortBy" to sortBy,
                "userId" to getUserLoginInfo()?.id,
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to getUserLoginInfo()?.tokens?.access_token
            )
        ) {
            if (it.isSuccess()) {
                val type = object : TypeToken<List<DiscussEntity>>() {
                }.type
                // The response data is turned into a string and parsed as JSON. If data is null it
                // falls back to an empty string, and Gson returns null for empty input, so
                // observers can receive a null list.
                val popEntityList = Gson().fromJson<List<DiscussEntity>>(
                    it.data?.toString() ?: "", type
                )
                commentList.postValue(popEntityList)
            } else {
                // Kotlin's toString on a null data gives the text "null", so a failure with no
                // body posts "null" as the message.
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * superCommentId is sent as super_commentid. On success the response is parsed as one Replys
     * and posted.
     */
    fun commentAdd(amberId: String = "", content: String = "", superCommentId: String = "") {
        LogicRouter.asynExecute(
            "我的-添加回复评论", mapOf(
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "amber_id" to amberId,
                "super_commentid" to superCommentId,
                "content" to content
            )
        ) {
            if (it.isSuccess()) {
                val type = object : TypeToken<Replys>() {
                }.type
                val popEntityList = Gson().fromJson<Replys>(
                    it.data?.toString() ?: "", type
                )
                discussValue.postValue(popEntityList)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * The argument is sent as comment_id. Success posts only true and carries no data; a failure
     * never posts false here but goes to errorMsg.
     */
    fun commentDelete(contentId: String = "") {
        LogicRouter.asynExecute(
            "我的-删除评论", mapOf(
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "comment_id" to contentId
            )
        ) {
            if (it.isSuccess()) {
                discussDeleteValue.postValue(true)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * action defaults to "top" and is passed on unchanged, so the same call carries any other
     * action string the server accepts.
     */
    fun commentTop(contentId: String = "", action: String = "top") {
        LogicRouter.asynExecute(
            "我的-置顶评论", mapOf(
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "comment_id" to contentId,
                "action" to action
            )
        ) {
            if (it.isSuccess()) {
                discussTopValue.postValue(true)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * action defaults to "add" and is forwarded as is. Success posts true without the new like
     * count.
     */
    fun commentZan(contentId: String = "", action: String = "add") {
        LogicRouter.asynExecute(
            "我的-点赞评论", mapOf(
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "comment_id" to contentId,
                "action" to action
            )
        ) {
            if (it.isSuccess()) {
                discussZanValue.postValue(true)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * The accessors return the MutableLiveData instances themselves, so every caller observes the
     * same objects that the requests post to.
     */
    fun error() = errorMsg

    fun discussListResult() = commentList

    fun discussValueResult() = discussValue
    fun discussDeleteValueResult() = discussDeleteValue
    fun discussTopValueResult() = discussTopValue
    fun discussZanValueResult() = discussZanValue

}
