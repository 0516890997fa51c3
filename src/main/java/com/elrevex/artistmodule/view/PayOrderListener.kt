package com.elrevex.artistmodule.view

import com.elrevex.artistmodule.dialog.detail.PayOrderDialog
import com.elrevex.artistmodule.ann.AmberInType
import com.elrevex.artistmodule.entity.AmberByUserId
import com.elrevex.resourcelib.utils.Constants

class PayOrderListener(
    private val activity: ArtistDetailActivity,
    private val amberByUser: AmberByUserId,
    private val dialog: PayOrderDialog
) : PayOrderDialog.PayOrderDialogListener {


    override fun onConfirm() {
        var url = ""
        // QiuGou uses payUrlFormat with four arguments; every other in-type uses
        // paimaiPayUrlFormat, which also takes the salemart id. String.format writes null detail
        // fields as the text null.
        if (activity.amberInType == AmberInType.QiuGou) {
            // amberByUser.info must be non-null, or the !! throws before any URL is opened or the
            // dialog is dismissed.
            url = String.format(
                Constants.payUrlFormat(),
                amberByUser.info!!.buy_order,
                activity.artistDetail?.amber?.copyrightId,
                activity.artistDetail?.amber?.coverUrl,
                activity.openedAmberId,
            )
        } else {
            url = String.format(
                Constants.paimaiPayUrlFormat(),
                amberByUser.info!!.buy_order,
                activity.artistDetail?.amber?.copyrightId,
                activity.artistDetail?.amber?.coverUrl,
                activity.openedAmberId,
                activity.artistDetail?.amber?.salemartId
            )
        }
        activity.openWebUrl(url)
        dialog.dismiss()
    }

    override fun onAddress() {
        activity.viewModel.fetchServiceAddress()
        dialog.dismiss()
    }
}
