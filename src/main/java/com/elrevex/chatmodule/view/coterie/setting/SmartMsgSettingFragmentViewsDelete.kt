/*
 * Uses the same deletion flow as the three-list variant, but reads the message from the first list
 * of a pair. It sends that message's msgID, the user's id and token, pos and layoutId to
 * deleteMsgByID.
 */
package com.elrevex.chatmodule.view.coterie.setting

import com.elrevex.chatmodule.entity.ItemAutoReplyInfo
import com.valmelio.businessmudule.entity.LoginInfo
import kotlin.Pair

class SmartMsgSettingFragmentViewsDelete(
    private val fragment: SmartMsgSettingFragment,
    private val dataList: Pair<ArrayList<ItemAutoReplyInfo>, ArrayList<ItemAutoReplyInfo>>,
    private val pos: Int,
    private val userInfo: LoginInfo,
    private val layoutId: Int
) :
    Function0<Unit> {
    override fun invoke() {
        fragment.viewModel?.apply {
            this.deleteMsgByID(
                dataList.first[pos].msgID ?: "",
                userInfo.id,
                userInfo.tokens.access_token,
                pos,
                layoutId
            )
        }
    }
}
