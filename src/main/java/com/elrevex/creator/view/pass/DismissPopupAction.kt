/*
 * Sends message 29 first, then dismisses the activity's open sale dialog, skipping the dismiss
 * when there is none.
 */
package com.elrevex.creator.view.pass

import com.elrevex.resourcelib.platform.sendMessage

class DismissPopupAction(private val activity: PassDetailActivity) : () -> Unit {
    override fun invoke() {
        sendMessage(29)
        PassDetailActivity.getOpenSaleDialog(activity)?.dismiss()
    }
}
