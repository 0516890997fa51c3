/*
 * Handles the two buttons of the no-pass tip dialog that is raised while data is set up.
 * Confirming opens the subscribe page for the current special. Cancelling closes the player. Both
 * paths dismiss the dialog first.
 */
package com.elrevex.musicplayermodule.view

import android.os.Bundle
import com.elrevex.musicplayermodule.dialog.NoBuyPassTipDialog
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.resourcelib.ext.openNewActivity

internal class InitDataNoBuyPassListener(
    private val dialog: NoBuyPassTipDialog,
    private val activity: MusicPlayerActivity
) : NoBuyPassTipDialog.OnSureListener {

    override fun sure() {
        dialog.dismiss()
        // 跳转订阅链接
        activity.goToH5 = true
        val bundle = Bundle()
        val link = String.format(
            Constants.H5_SUBSCRIBE_CHANNEL_URL,
            activity.compositionInfoEntity?.specialId
        )
        bundle.putString("webUrl", link)
        openNewActivity("/OldProjectModule/WebActivity", bundle)
    }

    override fun cancel() {
        dialog.dismiss()
        // Cancelling finishes MusicPlayerActivity itself, while the play-error and try-listen
        // listeners only dismiss their dialog.
        activity.finish()
    }
}
