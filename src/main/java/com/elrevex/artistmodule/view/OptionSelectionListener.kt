/*
 * Handles the option dialog's callbacks. Picking a position closes that dialog and opens a choice
 * dialog whose submit listener carries the activity, the login info and the position. The rule and
 * agreement actions open URLs from Constants. The guarantee action asks the view model to fetch a
 * guarantee order for the user id.
 */
package com.elrevex.artistmodule.view

import android.util.Log
import com.elrevex.resourcelib.entity.LoginInfo
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.artistmodule.dialog.detail.ChoiceDialog
import com.elrevex.artistmodule.dialog.detail.OptionDialog

class OptionSelectionListener(private val dialog: OptionDialog, private val activity: ArtistDetailActivity, private val info: LoginInfo) : OptionDialog.OptionListener {
    override fun onSelected(position: Int) {
        // The option dialog closes before the choice dialog is shown, so the two are not stacked.
        dialog.dismiss()
        val supportFragmentManager = activity.supportFragmentManager
        val choiceDialog = ChoiceDialog.newInstance()
        choiceDialog.setListener(ArtistDetailSubmitOrderListener(activity,info,position))
        try {
            choiceDialog.show(supportFragmentManager, choiceDialog.javaClass.simpleName)
        } catch (e: Exception) {
            Log.e("", e.toString())
        }
    }

    override fun onOpenRule() {
        val url = Constants.ruleUrl()
        activity.openWebUrl(url)
    }

    override fun onOpenAgreement() {
        val url = Constants.agreementUrl()
        activity.openWebUrl(url)
    }

    override fun onGuaranteeOrder() {
        activity.viewModel.fetchGuaranteeOrder(info.id)
    }

}
