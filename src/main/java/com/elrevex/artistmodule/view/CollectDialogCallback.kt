/*
 * Collect dialog listener that, on a guarantee click, asks the activity's view model to fetch a
 * guarantee order for the logged-in user's id.
 */
package com.elrevex.artistmodule.view

import com.elrevex.artistmodule.dialog.detail.CollectDialog
import com.elrevex.resourcelib.entity.LoginInfo

class CollectDialogCallback(
    private val activity: ArtistDetailActivity,
    private val info: LoginInfo
) : CollectDialog.CollectDialogListener {
    override fun onGuaranteeClick() {
        activity.viewModel.fetchGuaranteeOrder(info.id)
    }
}
