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
        activity.openShareUrl(
            if (activity.getAmberInType(activity) == AmberInType.QiuGou) {
                // Null values such as a missing cover URL are formatted as the text "null" by %s.
                String.format(
                    Constants.qiuGouShareFormat(),
                    amberByUserId.info.buy_order,
                    activity.getArtistDetail()?.amber?.copyrightId,
                    activity.getArtistDetail()?.amber?.coverUrl,
                    activity.getAmberId(activity)
                )
            } else {
                String.format(
                    Constants.orderShareFormat(),
                    amberByUserId.info.buy_order,
                    activity.getArtistDetail()?.amber?.copyrightId,
                    activity.getArtistDetail()?.amber?.coverUrl,
                    activity.getAmberId(activity),
                    activity.getArtistDetail()?.amber?.salemartId
                )
            }
        )
    }
}
