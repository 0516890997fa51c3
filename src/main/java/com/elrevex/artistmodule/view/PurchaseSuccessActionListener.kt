/*
 * Answers the buttons of a PurchaseSuccessDialog. Both buttons reload the activity's detail and
 * then dismiss the dialog, and confirm first requests the highest bid as well.
 */
package com.elrevex.artistmodule.view

import com.elrevex.artistmodule.dialog.purchase.PurchaseSuccessDialog
import com.elrevex.resourcelib.entity.LoginInfo

class PurchaseSuccessActionListener(
    private val activity: ArtistDetailActivity,
    private val info: LoginInfo,
    private val dialog: PurchaseSuccessDialog
) : PurchaseSuccessDialog.Listener
{
    override fun onConfirm() {
        // When the detail is not loaded, the salemartId is sent as "".
        activity.viewModel.fetchHighestBid(info.id, activity.openedAmberId, activity.artistDetail?.amber?.salemartId ?: "")
        activity.reloadDetail()
        dialog.dismiss()
    }

    // This path reloads the detail without the highest-bid request.
    override fun close() {
        activity.reloadDetail()
        dialog.dismiss()
    }

}
