/*
 * Opens a one-to-one chat with the record's user. It puts chat type 1, the user id, the nickname
 * and the avatar URL into a Bundle, then passes the Bundle to the activity's navigateTo with the
 * chat route.
 */
package com.elrevex.minemodule.view.pass

import android.os.Bundle
import com.elrevex.minemodule.entity.CardRecordEntity

internal class PassItemOpenChatAction(
    private val data: CardRecordEntity,
    private val activity: PassTotalSaleActivity,
) : () -> Unit {
    override fun invoke() {
        val extras = Bundle().apply {
            putInt("chatType", 1)
            putString("chatId", data.userId)
            putString("chatName", data.nickname)
            putString("faceUrl", data.avatarurl)
        }
        activity.navigateTo("/TUIChat/TUIC2CChatActivity", extras)
    }
}
