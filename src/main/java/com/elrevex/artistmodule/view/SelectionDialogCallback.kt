/*
 * Collect dialog selection listener. Choosing an amount closes the collect dialog and sends a
 * purchase request for that amount on the user's behalf. The two link actions each open a fixed
 * web page.
 */
package com.elrevex.artistmodule.view

import com.elrevex.artistmodule.dialog.detail.CollectDialog
import androidx.fragment.app.DialogFragment
import com.elrevex.resourcelib.entity.LoginInfo
import com.elrevex.resourcelib.utils.Constants

class SelectionDialogCallback(
    private val activity: ArtistDetailActivity,
    private val info: LoginInfo
) : CollectDialog.SelectionDialogListener {
    override fun onAmountSelected(money: Int) {
        val fm = activity.supportFragmentManager
        val tag = CollectDialog::class.java.simpleName
        // The dialog is looked up by its class's simple name as the tag. If no fragment is found,
        // nothing is dismissed.
        var fragment = fm.findFragmentByTag(tag)
        if (fragment != null && fragment is DialogFragment) {
            // Allowing state loss lets the dismissal go through even after the activity has saved
            // its state.
            fragment.dismissAllowingStateLoss()
        }

        // The collector id is collectUserid when non-empty. Otherwise it is the id of the first
        // specialtps entry, and an empty string when that list is null or empty.
        var collectorId =
            if (!activity.artistDetail?.amber?.collectUserid.isNullOrEmpty()) {
                activity.artistDetail?.amber?.collectUserid
            } else {
                if (activity.artistDetail?.specialtps == null) {
                    ""
                } else {
                    if (activity.artistDetail?.specialtps!!.isNotEmpty()) activity.artistDetail?.specialtps?.get(0)?.id //此处只取第一个专属
                    else ""
                }
            }

        activity.viewModel.createPurchaseRequest(
            activity.artistDetail?.amber?.id,
            activity.artistDetail?.amber?.name,
            info.id,
            money.toString(),
            collectorId
        )
    }

    override fun onFirstLinkClick() {
        val finalUrl = Constants.getCollectFirstLinkUrl()
        activity.openWebUrl(finalUrl)
    }

    override fun onSecondLinkClick() {
        val finalUrl = Constants.getCollectSecondLinkUrl()
        activity.openWebUrl(finalUrl)
    }
}
