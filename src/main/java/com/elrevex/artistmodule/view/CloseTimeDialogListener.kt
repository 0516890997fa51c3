package com.elrevex.artistmodule.view

import dialogs.BuyConfirmDialog2
import com.elrevex.artistmodule.entity.AmberByUserId
import com.elrevex.resourcelib.entity.LoginInfo

class CloseTimeDialogListener(
    private val activity: ArtistDetailActivity,
    private val info: LoginInfo,
    private val amberByUserId: AmberByUserId,
    private val dialog: BuyConfirmDialog2
) : BuyConfirmDialog2.BuyConfirmListener {
    /**
     * Argument order here is amber id, user id, buy order.
     */
    override fun onConfirm() {
        activity.getViewModelOf().agreeBuy(
            activity.getAmberId(activity), info.id,
            amberByUserId.info.buy_order
        )
    }

    /**
     * Dismisses before sending the request; argument order is amber id, buy order, user id.
     */
    override fun cancel() {
        dialog.dismiss()
        activity.getViewModelOf().cancelPurchase(
            activity.getAmberId(
                activity
            ),
            amberByUserId.info.buy_order, info.id
        )
    }

}
