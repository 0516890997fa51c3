/*
 * Backs a post-detail screen. Each public method sends one asynchronous request through
 * LogicRouter.asynExecute, using a route string and a map of parameters, and the callback posts
 * the result to one of the private MutableLiveData fields. The screen reads those fields through
 * the matching accessor methods at the end. postValue is used throughout, so callbacks may finish
 * on any thread. Most failures go to the shared errObs as it.data.toString(). Comment-list
 * failures go to commentListErrObs instead, and like/unlike of a post reports failure inside its
 * own pair.
 */
package com.elrevex.oldprojectmodule.view.bbs.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.BBSDynamicDetailEntity
import com.elrevex.oldprojectmodule.entity.CommentLoveEntity
import com.elrevex.oldprojectmodule.entity.DynamicDetailCommentEntity
import com.elrevex.oldprojectmodule.entity.UserTalkSettingInfoEntity
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import org.json.JSONObject

class BBSDynamicDetailViewModel:ViewModel() {

    /**
     * Shared error channel for getDynamicDetail, deleteDynamic, addComment, both comment-like
     * methods, deleteComment and topComment, so an observer cannot tell which request failed.
     */
    private val errObs = MutableLiveData<String>()
    private val dynamicInfoObs = MutableLiveData<BBSDynamicDetailEntity>()
    private val userIdentityObs = MutableLiveData<UserTalkSettingInfoEntity>()
    private val commentListObs = MutableLiveData<DynamicDetailCommentEntity>()
    private val commentListErrObs = MutableLiveData<String>()
    private val addOrRemoveLoveObs = MutableLiveData<Pair<Boolean,Boolean>>()
    private val deleteDynamicObs = MutableLiveData<Boolean>()
    private val addCommentObs = MutableLiveData<String>()
    private val likeOrUnLikeForCommentObs = MutableLiveData<CommentLoveEntity>()
    /**
     * Holds Triple(parentPos, pos, rootNode) paired with the server's reply text, as filled by
     * deleteComment.
     */
    private val deleteCommentObs = MutableLiveData<Pair<Triple<Int,Int,Boolean>,String>>()
    /**
     * Holds Pair(isTop, position) so the screen can update one row after pinning or unpinning a
     * comment.
     */
    private val topCommentObs = MutableLiveData<Pair<Boolean,Int>>()
    private val likeOrUnLikeForDialogCommentObs = MutableLiveData<Boolean>()


    /**
     * sortBy is always "0". userId is null when no one is logged in, and parentId defaults to
     * null. Both are put into the map as they are.
     */
    fun getCommentList(dynamicID:String,pageNum:Int,pageSize:Int,parentId:String?=null){
        val userinfo = getUserLoginInfo()
        LogicRouter.asynExecute("BBS-群组聊天-帖子详情-评论列表", mapOf("amberId" to dynamicID,
                "pageNum" to pageNum.toString(),
                "pageSize" to pageSize.toString(),
                "sortBy" to "0",
                "userId" to userinfo?.id,
                "parentId" to parentId
        )){
            if (it.isSuccess()){
                try {
                    // Any failure to parse it.data.toString() as a DynamicDetailCommentEntity
                    // lands in the catch. That catch posts a fixed message to commentListErrObs,
                    // the same channel that server failures use.
                    val commentList = Gson().fromJson<DynamicDetailCommentEntity>(it.data.toString(),object : TypeToken<DynamicDetailCommentEntity>(){}.type)
                    commentListObs.postValue(commentList)
                }catch (e:Exception){
                    e.printStackTrace()
                    commentListErrObs.postValue("数据异常！")
                }
            }else{
                commentListErrObs.postValue(it.data.toString())
            }
        }
    }

    fun getDynamicDetail(groupID:String,dynamicID: String){
        LogicRouter.asynExecute("BBS-群组聊天-根据ID获取某个帖子的详情（包含当前登录用户身份）", mapOf("dynamicID" to dynamicID,
                "groupID" to groupID)){
            if (it.isSuccess()){
               try {
                   // The cast is unchecked. Data that is not a Pair throws here, while wrong
                   // element types throw at the postValue calls below. Both still happen inside
                   // the try, so they end up on errObs. The post is sent before the user identity.
                   val detail = it.data as Pair<BBSDynamicDetailEntity,UserTalkSettingInfoEntity>
                   dynamicInfoObs.postValue(detail.first)
                   userIdentityObs.postValue(detail.second)
               }catch (e:Exception){
                   e.printStackTrace()
                   errObs.postValue("数据异常！")
               }
            }else{
                errObs.postValue(it.data.toString())
            }

        }
    }

    /**
     * type is sent as a string, and observers only learn whether it was 0, not the value itself.
     */
    fun addOrRemoveLove(dynamicID: String,type:Int){
        LogicRouter.asynExecute("BBS-群组聊天-点赞帖子", mapOf("bbsId" to dynamicID,
                "type" to type.toString())){
            // first: whether type was 0, second: whether the request succeeded
            if (it.isSuccess()){
                addOrRemoveLoveObs.postValue(Pair(type == 0 , true))
            }else{
                addOrRemoveLoveObs.postValue(Pair(type == 0 , false))
            }
        }

    }

    fun deleteDynamic(dynamicID:String){
        LogicRouter.asynExecute("BBS-群组聊天-删除帖子动态", mapOf(
            "bbsId" to dynamicID
        )){
            if (it.isSuccess()){
                // Failures go to errObs, so deleteDynamicObs is only ever posted true.
                deleteDynamicObs.postValue(true)
            }else{
                errObs.postValue(it.data.toString())
            }
        }
    }

    fun addComment(content:String,dynamicID:String,super_commentid:String?=null){
        // Token and user id are null when there is no login, and they are sent as null entries.
        val accessToken = getUserLoginInfo()?.tokens?.access_token
        val accessUserId = getUserLoginInfo()?.id
        LogicRouter.asynExecute("艺术家-琥珀添加评论信息", mapOf("access_token" to accessToken,
                "access_userid" to accessUserId,
                "content" to content,
                "amber_id" to dynamicID,
                "super_commentid" to super_commentid
        )){
            if (it.isSuccess()){
                try {
                    val resultData = it.data.toString()
                    val jsonObject = JSONObject(resultData)
                    // optInt gives 0 when "all" is missing or not numeric. For example, {"all":5}
                    // posts "5". A reply that is not JSON also posts "0", so an observer cannot
                    // tell a count of zero from a bad reply.
                    val all = jsonObject.optInt("all")
                    addCommentObs.postValue(all.toString())
                }catch (e:Exception){
                    addCommentObs.postValue("0")
                }
            }else{
                errObs.postValue(it.data.toString())
            }
        }
    }

    /**
     * position, rootNode and parentPos are not sent to the server. They are echoed back in
     * CommentLoveEntity so the screen knows which item to update. parentPos defaults to 0.
     */
    fun likeOrUnLikeForComment(contentId:String,love:Boolean,position:Int,rootNode:Boolean,parentPos:Int=0){
        val accessUserId = getUserLoginInfo()?.id
        val accessToken = getUserLoginInfo()?.tokens?.access_token
        LogicRouter.asynExecute("我的-点赞评论",
                mapOf("access_userid" to accessUserId,
                        "access_token" to accessToken,
                        "comment_id" to contentId,
                        "action" to if (love) "add" else "remove"
                )){
            if (it.isSuccess()){
                likeOrUnLikeForCommentObs.postValue(CommentLoveEntity(rootNode,position,love,parentPos))
            }else{
                errObs.postValue(it.data.toString())
            }
        }
    }

    /**
     * Uses the same route and parameters as likeOrUnLikeForComment but posts only the love flag,
     * with no position.
     */
    fun likeOrUnLikeForDialogComment(contentId:String,love:Boolean){
        val accessUserId = getUserLoginInfo()?.id
        val accessToken = getUserLoginInfo()?.tokens?.access_token
        LogicRouter.asynExecute("我的-点赞评论",mapOf("access_userid" to accessUserId,
                "access_token" to accessToken,
                "comment_id" to contentId,
                "action" to if (love) "add" else "remove"
        )){
            if (it.isSuccess()){
                likeOrUnLikeForDialogCommentObs.postValue(love)
            }else{
                errObs.postValue(it.data.toString())
            }
        }
    }


    fun deleteComment(commentId:String,pos:Int,rootNode:Boolean,parentPos:Int){
        val accessUserId = getUserLoginInfo()?.id
        val accessToken = getUserLoginInfo()?.tokens?.access_token
        LogicRouter.asynExecute("艺术家-琥珀删除评论信息", mapOf("access_userid" to accessUserId,
                "access_token" to accessToken,
                "comment_id" to commentId
        )){
            if (it.isSuccess()){
                // Positions come from the caller, not the reply, so they still point at the right
                // item only if the list has not changed since the call.
                deleteCommentObs.postValue(Pair(Triple(parentPos,pos,rootNode) ,it.data.toString()))
            }else{
                errObs.postValue(it.data.toString())
            }
        }
    }

    /**
     * isTop maps to action "top", otherwise to "cancel".
     */
    fun topComment(commentId:String,isTop:Boolean,position: Int){
        val accessUserId = getUserLoginInfo()?.id
        val accessToken = getUserLoginInfo()?.tokens?.access_token
        LogicRouter.asynExecute("我的-置顶评论", mapOf("access_userid" to accessUserId,
                "access_token" to accessToken,
                "comment_id" to commentId,
                "action" to if (isTop) "top" else "cancel"
        )){
            if (it.isSuccess()){
                topCommentObs.postValue(Pair(isTop,position))
            }else{
                errObs.postValue(it.data.toString())
            }
        }
    }

    /**
     * The accessors expose the mutable objects themselves, so any observer can also post values
     * into them.
     */
    fun errObs(): MutableLiveData<String> = errObs

    fun dynamicInfoObs(): MutableLiveData<BBSDynamicDetailEntity> = dynamicInfoObs

    fun userIdentityObs(): MutableLiveData<UserTalkSettingInfoEntity> = userIdentityObs

    fun commentListObs(): MutableLiveData<DynamicDetailCommentEntity> = commentListObs

    fun commentListErrObs(): MutableLiveData<String> = commentListErrObs

    fun addOrRemoveLoveObs(): MutableLiveData<Pair<Boolean,Boolean>> = addOrRemoveLoveObs

    fun deleteDynamicObs(): MutableLiveData<Boolean> = deleteDynamicObs

    fun addCommentObs(): MutableLiveData<String> = addCommentObs

    fun likeOrUnLikeForCommentObs(): MutableLiveData<CommentLoveEntity> = likeOrUnLikeForCommentObs

    fun deleteCommentObs(): MutableLiveData<Pair<Triple<Int,Int,Boolean>,String>> = deleteCommentObs

    fun topCommentObs(): MutableLiveData<Pair<Boolean,Int>> = topCommentObs

    fun likeOrUnLikeForDialogCommentObs(): MutableLiveData<Boolean> = likeOrUnLikeForDialogCommentObs
}
