/*
 * Callback for the input dialog. Cancel clears the activity's reply data and closes the dialog;
 * confirm also refreshes the amber status and announces a cart refresh.
 */
package com.elrevex.artistmodule.view

import android.content.Intent
import com.elrevex.artistmodule.dialog.purchase.ShowInputDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class CartBroadcastInputListener(private val activity: ArtistDetailActivity, private val dialog: ShowInputDialog) : ShowInputDialog.Callback{
    override fun onCancel() {
        // LiveData.setValue must run on the main thread.
        activity.replyInfoLiveData.value = null
        dialog.dismiss()
    }

    override fun onConfirm() {
        activity.refreshAmberStatus()
        activity.replyInfoLiveData.value = null
        val intent = Intent("android.intent.action.CART_BROADCAST")
        intent.putExtra("data", "refresh")
        // The same intent, with data set to refresh, goes out both locally and as a global
        // broadcast, so receivers registered either way get it.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
        activity.sendBroadcast(intent)
        dialog.dismiss()
    }

}
