/*
 * Answers an OfferTakenDialog for one amber record. Confirm sends an agree-to-buy request. Cancel
 * closes the dialog and sends a cancel-purchase request.
 */
package com.elrevex.artistmodule.view

import com.elrevex.artistmodule.dialog.detail.OfferTakenDialog
import com.elrevex.artistmodule.entity.AmberByUserId
import com.elrevex.resourcelib.entity.LoginInfo

class CloseTimeDialogListener(
    private val activity: ArtistDetailActivity,
    private val info: LoginInfo,
    private val amberByUserId: AmberByUserId,
    private val dialog: OfferTakenDialog
) : OfferTakenDialog.BuyConfirmListener {
    override fun onConfirm() {
        // agreeBuy takes the user id before buy_order, while cancelPurchase below takes buy_order
        // first.
        activity.viewModel.agreeBuy(
            activity.openedAmberId, info.id,
            amberByUserId.info!!.buy_order
        )
    }

    /**
     * The dialog is dismissed before the cancel request goes out. The request does not depend on
     * the dialog still being shown.
     */
    override fun cancel() {
        dialog.dismiss()
        activity.viewModel.cancelPurchase(
            activity.openedAmberId,
            amberByUserId.info!!.buy_order, info.id
        )
    }

}
