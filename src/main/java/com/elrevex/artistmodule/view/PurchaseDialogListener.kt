package com.elrevex.artistmodule.view

import com.elrevex.artistmodule.dialog.detail.OfferTakenDialog
import com.elrevex.artistmodule.entity.AmberByUserId
import com.elrevex.resourcelib.entity.LoginInfo

class PurchaseDialogListener(
    private val activity: ArtistDetailActivity,
    private val userInfo: LoginInfo,
    private val amberByUser: AmberByUserId,
    private val dialog: OfferTakenDialog
) : OfferTakenDialog.BuyConfirmListener {
    /**
     * The dialog stays open here; info must be non-null, or the !! throws.
     */
    override fun onConfirm() {
        activity.viewModel.agreeBuy(
            activity.openedAmberId,
            userInfo.id,
            amberByUser.info!!.buy_order
        )
    }

    override fun cancel() {
        dialog.dismiss()
        activity.viewModel.cancelPurchase(
            activity.openedAmberId,
            amberByUser.info!!.buy_order,
            userInfo.id
        )
    }
}
