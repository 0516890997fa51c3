/*
 * When share is pressed, copies the share base URL to the clipboard and closes the dialog. The URL
 * has no item id in it.
 */
package com.elrevex.artistmodule.view

import com.elrevex.resourcelib.utils.copyText
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.artistmodule.dialog.detail.ShareDialog

class ArtistDetailShareDialogListener(
    private val activity: ArtistDetailActivity,
    private val dialog: ShareDialog
) : ShareDialog.Listener {
    override fun onShare() {
        val text = Constants.getShareBaseUrl()
        copyText(activity, text)
        dialog.dismiss()
    }
}
