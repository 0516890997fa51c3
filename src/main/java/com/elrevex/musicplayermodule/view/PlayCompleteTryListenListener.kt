/*
 * Handles the try-listen tip dialog. Confirming opens the subscribe page for the current special.
 * Cancelling only dismisses, and the player stays open. Unlike the no-pass listeners, confirming
 * leaves goToH5 unchanged.
 */
package com.elrevex.musicplayermodule.view

import android.os.Bundle
import com.elrevex.musicplayermodule.dialog.TryListenThirtyTipDialog
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.resourcelib.ext.openNewActivity

internal class PlayCompleteTryListenListener(
    private val dialog: TryListenThirtyTipDialog,
    private val activity: MusicPlayerActivity
) : TryListenThirtyTipDialog.OnSureListener {

    override fun sure() {
        dialog.dismiss()
        val bundle = Bundle()
        // The URL is built from the special id at click time, not when the listener is created.
        val link = String.format(Constants.H5_SUBSCRIBE_CHANNEL_URL, activity.compositionInfoEntity?.specialId)
        bundle.putString("webUrl", link)
        openNewActivity("/OldProjectModule/WebActivity", bundle)
    }

    override fun cancel() {
        dialog.dismiss()
    }
}
