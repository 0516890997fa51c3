/*
 * Sends message 29, then dismisses the activity's sale-pass tip dialog if one is held.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

import com.valmelio.businessmudule.utils.sendMessage

internal class PassDetailSalePassTipDismissAction(private val activity: PassDetailActivity) : () -> Unit {
    override fun invoke() {
        sendMessage(29)
        activity.openSalePassTipDialog?.dismiss()
    }

}
