/*
 * Asks the fragment's view model to delete the message at pos in the first of the three lists,
 * sending the user's id and access token with pos and layoutID.
 */
package com.elrevex.chatmodule.view.setting

import com.elrevex.chatmodule.entity.ItemAutoReplyInfo
import com.valmelio.businessmudule.entity.LoginInfo

internal class ViewsDeleteMsgAction(
    private val fragment: AutoReplySettingFragment,
    private val dataList: Triple<ArrayList<ItemAutoReplyInfo>, ArrayList<ItemAutoReplyInfo>, ArrayList<ItemAutoReplyInfo>>,
    private val pos: Int, private val userInfo: LoginInfo, private val layoutID: Int
) : () -> Unit {

    override fun invoke() {
        // pos must be a valid index into dataList.first or the lookup throws; a null msgID goes as
        // an empty string.
        fragment.viewModel?.deleteMsgByID(
            dataList.first[pos].msgID ?: "",
            userInfo.id,
            userInfo.tokens.access_token,
            pos,
            layoutID
        )
    }
}
