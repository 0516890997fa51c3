package com.elrevex.artistmodule.view

import com.elrevex.resourcelib.utils.Constants
import sharedialog.ShareDialog

class ArtistDetailShareDialogListener(
    private val activity: ArtistDetailActivity,
    private val dialog: ShareDialog
) : ShareDialog.Listener {
    /**
     * Copies the fixed share content through the activity, then dismisses the dialog.
     */
    override fun onShare() {
        val text = Constants.getShareContent()
        activity.copyText(text)
        dialog.dismiss()
    }
}
