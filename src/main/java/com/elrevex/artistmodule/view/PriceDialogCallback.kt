/*
 * Pay-order dialog listener with two actions. The pay action builds a payment URL from the latest
 * price and current artist detail and opens it. The service action asks the view model for the
 * service address. Both actions then dismiss the dialog.
 */
package com.elrevex.artistmodule.view

import com.elrevex.artistmodule.dialog.detail.PayOrderDialog
import com.elrevex.artistmodule.ann.AmberInType
import com.elrevex.artistmodule.entity.ArtistLatestPriceEntity
import com.elrevex.resourcelib.utils.Constants

class PriceDialogCallback(
    private val activity: ArtistDetailActivity,
    private val latestPrice: ArtistLatestPriceEntity,
    private val dialog: PayOrderDialog
) : PayOrderDialog.PayOrderDialogListener {
    override fun onPayClick() {
        // QiuGou uses the four-argument pay template. Any other in-type uses the auction template,
        // which also takes the salemart id. Absent amber fields reach the format as null.
        val finalUrl = if (activity.amberInType == AmberInType.QiuGou) {
            String.format(
                Constants.payUrlFormat(),
                latestPrice.buy_order,
                activity.artistDetail?.amber?.copyrightId,
                activity.artistDetail?.amber?.coverUrl,
                activity.openedAmberId
            )
        } else {
            String.format(
                Constants.paimaiPayUrlFormat(),
                latestPrice.buy_order,
                activity.artistDetail?.amber?.copyrightId,
                activity.artistDetail?.amber?.coverUrl,
                activity.openedAmberId,
                activity.artistDetail?.amber?.salemartId
            )
        }
        activity.openWebUrl(finalUrl)
        dialog.dismiss()
    }

    override fun onServiceClick() {
        activity.viewModel.fetchServiceAddress()
        // The dialog closes right after the fetch is requested, without waiting for its result.
        dialog.dismiss()
    }
}
