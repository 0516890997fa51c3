/*
 * Deletes the entry at pos in the triple's second list by asking the activity's view model. The
 * call also passes the login's id and token, pos and layoutID.
 */
package com.elrevex.chatmodule.view.setting

import com.elrevex.chatmodule.entity.ItemAutoReplyInfo
import com.valmelio.businessmudule.entity.LoginInfo
import kotlin.Triple

class SubscribeDeleteAction(
    private val activity: AutoReplyMoreSettingActivity,
    private val dataList: Triple<
            ArrayList<ItemAutoReplyInfo>,
            ArrayList<ItemAutoReplyInfo>,
            ArrayList<ItemAutoReplyInfo>>,
    private val pos: Int,
    private val userInfo: LoginInfo,
    private val layoutID: Int
) : () -> Unit {
    override fun invoke() {
        // Skipped when the view model is null, and a null msgID becomes an empty string. A pos
        // outside the list throws IndexOutOfBoundsException.
        activity.viewModel?.deleteMsgByID(
            dataList.second[pos].msgID ?: "", userInfo.id,
            userInfo.tokens.access_token, pos, layoutID
        )
    }
}
