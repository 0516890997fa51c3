/*
 * A callback that opens the chat route for the card's user. The user id, nickname and avatar URL
 * go into a Bundle with chatType 1, and the activity's openNewActivity passes the Bundle to that
 * route.
 */
package com.elrevex.oldprojectmodule.view.income.sale

import android.os.Bundle

import com.elrevex.oldprojectmodule.entity.CardRecordEntity

/**
 * 联系客户 Action
 */
private class PassItemChatAction(
    private val card: CardRecordEntity,
    private val activity: PassTotalSaleActivity,
) : () -> Unit {
    override fun invoke() {
        val bundle = Bundle()
        bundle.putInt("chatType", 1)
        bundle.putString("chatId", card.userId)
        bundle.putString("chatName", card.nickname)
        bundle.putString("faceUrl", card.avatarurl)
        activity.openNewActivity("/TUIChat/TUIC2CChatActivity", bundle)
    }
}
