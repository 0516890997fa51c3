/*
 * All comment loads go through one private load that sends the same route with different
 * parameters. A first page, a later page and a comment's replies therefore all land in
 * discussResult, and the observer has to know which of them it asked for. Liking reports success
 * or failure as a boolean, while deleting reports only success.
 */
package com.elrevex.artistmodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.artistmodule.entity.DiscussListEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.logicroutermodule.LogicRouter

/** An amber's comments: page by page, more replies of one comment, liking and deleting. */
class ArtistDiscussViewModel : ViewModel() {
    /** A page of comments, or the further replies of one comment. */
    val discussResult = MutableLiveData<List<DiscussListEntity>>()
    val likeResult = MutableLiveData<Boolean>()
    val deleteResult = MutableLiveData<Boolean>()

    /**
     * A null amberId goes out as an empty string, and sortIndex is 0 when the caller gives none.
     */
    fun loadDiscuss(userId: String, token: String, amberId: String?, sortIndex: Long = 0) {
        load(mapOf("access_userid" to userId, "access_token" to token, "amber_id" to (amberId ?: ""), "sortindex" to sortIndex))
    }

    /**
     * Sends the same parameters as loadDiscuss plus comment_id.
     */
    fun replyComment(userId: String, token: String, amberId: String, sortIndex: Long, commentId: String) {
        load(mapOf("access_userid" to userId, "access_token" to token, "amber_id" to amberId, "sortindex" to sortIndex, "comment_id" to commentId))
    }

    private fun load(params: Map<String, Any>) {
        LogicRouter.asynExecute("艺术家-琥珀评论列表信息", params) {
            // A failed reply posts nothing. A successful but empty reply posts an empty list, so
            // the observer still hears back.
            if (it.isSuccess()) {
                val type = object : TypeToken<List<DiscussListEntity>>() {}.type
                discussResult.value = it.data?.toString()?.takeIf { s -> s.isNotEmpty() }
                    ?.let { s -> Gson().fromJson<List<DiscussListEntity>>(s, type) } ?: emptyList()
            }
        }
    }

    fun likeDiscuss(userId: String, token: String, commentId: String, action: String) {
        LogicRouter.asynExecute("艺术家-琥珀点赞信息", mapOf(
            "access_userid" to userId, "access_token" to token, "comment_id" to commentId, "type" to action
        )) { likeResult.value = it.isSuccess() }
    }

    fun deleteItem(userId: String, token: String, commentId: String) {
        LogicRouter.asynExecute("艺术家-琥珀删除评论信息", mapOf(
            "access_userid" to userId, "access_token" to token, "comment_id" to commentId
        )) { if (it.isSuccess()) deleteResult.value = true }
    }
}
