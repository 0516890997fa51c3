/*
 * Confirm dialog listener that opens the certification page for the logged-in user, filling the
 * URL template with the user's id.
 */
package com.elrevex.artistmodule.view

import com.elrevex.artistmodule.dialog.detail.ConfirmDialog
import com.elrevex.resourcelib.entity.LoginInfo
import com.elrevex.resourcelib.utils.Constants

class ConfirmDialogCallback(
    private val info: LoginInfo,
    private val activity: ArtistDetailActivity,
    private val dialog: ConfirmDialog
) : ConfirmDialog.ConfirmDialogListener {
    override fun onConfirmClick() {
        val finalUrl = String.format(Constants.getCertificationUrl(), info.id)
        activity.openWebUrl(finalUrl)
        // The dialog is dismissed only after the page has been requested, so the confirm action
        // always closes it.
        dialog.dismiss()
    }
}
