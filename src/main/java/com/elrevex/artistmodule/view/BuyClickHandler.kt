/*
 * Click listener that builds a payment web URL from the latest price's buy order and the current
 * artist detail, then passes it to the activity to open.
 */
package com.elrevex.artistmodule.view

import android.view.View
import com.elrevex.artistmodule.ann.AmberInType
import com.elrevex.artistmodule.entity.ArtistLatestPriceEntity
import com.elrevex.resourcelib.utils.Constants

class BuyClickHandler(
    private val activity: ArtistDetailActivity,
    private val latestPrice: ArtistLatestPriceEntity
) : (View) -> Unit {
    override fun invoke(view: View) {
        // QiuGou entries use the four-argument pay template. Every other in-type uses the auction
        // template, which takes the salemart id as a fifth argument. Amber fields come through
        // safe calls, so a missing detail is passed to the format as null.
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
    }
}
