/*
 * Deletes the message at pos in the triple's third list through the activity's chat view model,
 * using the user's id and token.
 */
package com.elrevex.minemodule.view.subscribe

import com.elrevex.chatmodule.entity.ItemAutoReplyInfo
import com.elrevex.resourcelib.entity.LoginInfo

internal class UpdateChatDeleteCallback(
    private val activity: SubscribeReplayActivity,
    private val dataList: Triple<ArrayList<ItemAutoReplyInfo>, ArrayList<ItemAutoReplyInfo>, ArrayList<ItemAutoReplyInfo>>,
    private val pos: Int,
    private val userInfo: LoginInfo,
    private val layoutID: Int
) : () -> Unit {
    override fun invoke() {
        // Skipped when the view model is null; a null msgID is sent as an empty string.
        activity.chatViewModel?.deleteMsgByID(
            dataList.third[pos].msgID.orEmpty(),
            userInfo.id, userInfo.tokens.access_token, pos, layoutID
        )
    }
}
