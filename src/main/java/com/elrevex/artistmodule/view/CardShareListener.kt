/*
 * Share callback for the card form dialog: it builds a share URL, opens it through the activity,
 * and then closes the dialog.
 */
package com.elrevex.artistmodule.view

import com.elrevex.resourcelib.utils.Constants
import com.elrevex.artistmodule.dialog.detail.CardFormDialog

class CardShareListener(private val activity: ArtistDetailActivity, private val cardId: String, private val dialog: CardFormDialog) : CardFormDialog.CardFormListener{
    override fun onShare() {
        val url = String.format(Constants.cardShareUrlFormat(), activity.artistDetail?.amber?.copyrightId, cardId)
        activity.openWebUrl(url)
        dialog.dismiss()
    }

}
