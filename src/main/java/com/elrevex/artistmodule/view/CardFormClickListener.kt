/*
 * Click handler that opens a card form dialog and gives it a CardShareListener for the same card
 * id.
 */
package com.elrevex.artistmodule.view

import android.util.Log
import android.view.View
import com.elrevex.artistmodule.dialog.detail.CardFormDialog

class CardFormClickListener(private val activity: ArtistDetailActivity, private val cardId: String):(View)->Unit{
    override fun invoke(p1: View) {
        val supportFragmentManager = activity.supportFragmentManager
        val cardFormDialog = CardFormDialog.newInstance()
        // The listener keeps the dialog so it can dismiss it after sharing.
        cardFormDialog.setListener(CardShareListener(activity,cardId,cardFormDialog))
        // If show throws, the error is only logged and no dialog appears.
        try {
            cardFormDialog.show(supportFragmentManager, cardFormDialog.javaClass.simpleName)
        } catch (e: Exception) {
            Log.e("", e.toString())
        }

    }

}
