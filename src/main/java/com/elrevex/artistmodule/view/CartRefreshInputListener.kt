/*
 * Input dialog callback. Both actions reset the activity's reply data and dismiss the dialog;
 * confirm first refreshes the amber status and broadcasts a cart refresh.
 */
package com.elrevex.artistmodule.view

import android.content.Intent
import com.elrevex.artistmodule.dialog.purchase.ShowInputDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class CartRefreshInputListener(private val activity: ArtistDetailActivity,private val dialog: ShowInputDialog) : ShowInputDialog.Callback{
    override fun onCancel() {
        // Reset via setValue, so it must be called on the main thread.
        activity.replyInfoLiveData.value = null
        dialog.dismiss()
    }

    override fun onConfirm() {
        activity.refreshAmberStatus()
        activity.replyInfoLiveData.value = null
        val intent = Intent("android.intent.action.CART_BROADCAST")
        intent.putExtra("data", "refresh")
        // Sent through LocalBroadcastManager and Context.sendBroadcast alike, so local and global
        // receivers both see data=refresh.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
        activity.sendBroadcast(intent)
        dialog.dismiss()
    }

}
