/*
 * On confirm, submits a bid for the opened item using the amount fixed at construction, sent as a
 * decimal string. For example, 1500 becomes "1500". The channel is always app.
 */
package com.elrevex.artistmodule.view

import com.elrevex.artistmodule.dialog.detail.ChoiceDialog
import com.elrevex.resourcelib.entity.LoginInfo

class ArtistDetailSubmitOrderListener(
    private val activity: ArtistDetailActivity,
    private val userInfo: LoginInfo,
    private val amount: Int
) : ChoiceDialog.Listener {
    override fun onConfirm() {
        activity.viewModel.submitBid(
            amberId = activity.openedAmberId,
            amberTitle = activity.artistDetail?.amber?.name ?: "",
            userID = userInfo.id,
            totalAmount = amount.toString(),
            channelNo = "app",
            auctionId = activity.artistDetail?.amber?.salemartId ?: ""
        )
    }
}
