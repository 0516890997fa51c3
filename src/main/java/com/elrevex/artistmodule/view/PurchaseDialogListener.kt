package com.elrevex.artistmodule.view

import dialog.BuyConfirmDialog2
import com.elrevex.artistmodule.entity.AmberByUserId
import com.elrevex.resourcelib.entity.LoginInfo

class PurchaseDialogListener(
    private val activity: ArtistDetailActivity,
    private val userInfo: LoginInfo,
    private val amberByUser: AmberByUserId,
    private val dialog: BuyConfirmDialog2
) : BuyConfirmDialog2.BuyConfirmListener {
    /**
     * The dialog is not dismissed here, unlike cancel().
     */
    override fun onConfirm() {
        activity.getViewModel().agreeBuy(
            activity.getAmberId(),
            userInfo.id,
            amberByUser.info.buy_order
        )
    }

    /**
     * Dismisses before the cancel request. The arguments are ordered buy_order then user id, the
     * reverse of agreeBuy.
     */
    override fun cancel() {
        dialog.dismiss()
        activity.getViewModel().cancelPurchase(
            activity.getAmberId(),
            amberByUser.info.buy_order,
            userInfo.id
        )
    }
}
