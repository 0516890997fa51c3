package com.elrevex.artistmodule.view

import dialog.CollectDialog
import com.elrevex.resourcelib.entity.LoginInfo

class CollectDialogCallback(
    private val activity: ArtistDetailActivity,
    private val info: LoginInfo
) : CollectDialog.CollectDialogListener {
    override fun onGuaranteeClick() {
        // Requests a guarantee order for the logged-in user. This dialog is not dismissed here.
        activity.artistViewModel.fetchGuaranteeOrder(info.id)
    }
}
