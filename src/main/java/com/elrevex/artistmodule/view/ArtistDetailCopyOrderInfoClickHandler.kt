/*
 * On click, builds the purchase order text from the snapshot's buy order and the opened item's
 * fields, then copies it to the clipboard.
 */
package com.elrevex.artistmodule.view

import com.elrevex.resourcelib.utils.copyText
import android.view.View
import com.elrevex.artistmodule.entity.SnapAmberDetailEntity
import com.elrevex.resourcelib.utils.Constants

class ArtistDetailCopyOrderInfoClickHandler(
    private val snapEntity: SnapAmberDetailEntity,
    private val activity: ArtistDetailActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        val copyText = String.format(
            Constants.payUrlFormat(),
            snapEntity.buy_order,
            activity.artistDetail?.amber?.copyrightId,
            activity.artistDetail?.amber?.coverUrl,
            activity.openedAmberId
        )
        copyText(activity, copyText)
    }
}
