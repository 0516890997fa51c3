/*
 * Handles the two buttons of a BuyConfirmDialog for one amber record. Confirming sends a
 * cancel-purchase request, and cancelling only closes the dialog.
 */
package com.elrevex.artistmodule.view

import com.elrevex.artistmodule.dialog.detail.BuyConfirmDialog
import com.elrevex.artistmodule.entity.AmberByUserId
import com.elrevex.resourcelib.entity.LoginInfo

class BuyConfirmDialogListener(
    private val activity: ArtistDetailActivity,
    private val amberByUserId: AmberByUserId,
    private val info: LoginInfo,
    private val buyConfirmDialog: BuyConfirmDialog
) : BuyConfirmDialog.BuyConfirmListener {
    override fun onConfirm() {
        // The amberByUserId.info!! assertion requires info to be non-null here, or this throws. No
        // dismiss is called, so the dialog stays open after confirm.
        activity.viewModel.cancelPurchase(
            activity.openedAmberId,
            amberByUserId.info!!.buy_order, info.id
        )
    }

    override fun cancel() {
        buyConfirmDialog.dismiss()
    }

}
