/*
 * Handles the no-pass dialog raised during view setup, in the same way as the init-data variant.
 * Confirming dismisses the dialog, sets goToH5 and opens the subscribe page for the special.
 * Cancelling dismisses the dialog and finishes the player.
 */
package com.elrevex.musicplayermodule.view

import android.os.Bundle
import com.elrevex.musicplayermodule.dialog.NoBuyPassTipDialog
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.resourcelib.ext.openNewActivity

internal class InitViewNoBuyPassListener(
    private val dialog: NoBuyPassTipDialog,
    private val activity: MusicPlayerActivity
) : NoBuyPassTipDialog.OnSureListener {

    override fun sure() {
        dialog.dismiss()
        // 跳转订阅链接
        activity.goToH5 = true
        val bundle = Bundle()
        // The special's id fills the subscribe URL template, and the web activity receives the
        // result under the "webUrl" key.
        val link = String.format(Constants.H5_SUBSCRIBE_CHANNEL_URL, activity.compositionInfoEntity?.specialId)
        bundle.putString("webUrl", link)
        openNewActivity("/OldProjectModule/WebActivity", bundle)
    }

    override fun cancel() {
        dialog.dismiss()
        activity.finish()
    }
}
