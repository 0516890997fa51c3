/*
 * Click handler that builds a payment URL from the buy order and amber detail fields and opens it
 * in the activity's web view. The amberInType value selects which URL format and argument list is
 * used.
 */
package com.elrevex.artistmodule.view

import android.view.View
import com.elrevex.artistmodule.ann.AmberInType
import com.elrevex.artistmodule.entity.AmberByUserId
import com.elrevex.resourcelib.utils.Constants

internal class ShareFormatClick(
    private val activity: ArtistDetailActivity,
    private val amberByUserId: AmberByUserId
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.openWebUrl(
            if (activity.amberInType == AmberInType.QiuGou) {
                String.format(
                    Constants.payUrlFormat(),
                    amberByUserId.info!!.buy_order,
                    activity.artistDetail?.amber?.copyrightId,
                    activity.artistDetail?.amber?.coverUrl,
                    activity.openedAmberId
                )
            } else {
                String.format(
                    Constants.paimaiPayUrlFormat(),
                    amberByUserId.info!!.buy_order,
                    activity.artistDetail?.amber?.copyrightId,
                    activity.artistDetail?.amber?.coverUrl,
                    activity.openedAmberId,
                    activity.artistDetail?.amber?.salemartId
                )
            }
        )
    }
}
