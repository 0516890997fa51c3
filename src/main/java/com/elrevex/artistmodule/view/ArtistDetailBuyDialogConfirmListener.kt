/*
 * Closes the buy dialog on confirm, then asks the activity's view model to fetch this user's bid
 * for the opened item.
 */
package com.elrevex.artistmodule.view

import com.elrevex.artistmodule.dialog.detail.BuyDialog
import com.elrevex.resourcelib.entity.LoginInfo

class ArtistDetailBuyDialogConfirmListener(
    private val dialog: BuyDialog,
    private val activity: ArtistDetailActivity,
    private val userInfo: LoginInfo
) : BuyDialog.Listener {
    override fun onConfirm() {
        dialog.dismiss()
        // If the detail or its amber is not loaded yet, an empty sale id is sent.
        activity.viewModel.fetchMyBid(
            userInfo.id,
            activity.openedAmberId,
            activity.artistDetail?.amber?.salemartId ?: ""
        )
    }
}
