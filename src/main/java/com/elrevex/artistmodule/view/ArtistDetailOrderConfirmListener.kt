/*
 * Handles the pay order dialog's two buttons. Confirm copies the purchase order text to the
 * clipboard, and cancel asks the view model for the service address. Both then dismiss the dialog.
 */
package com.elrevex.artistmodule.view

import com.elrevex.resourcelib.utils.copyText
import com.elrevex.artistmodule.dialog.detail.PayOrderDialog
import com.elrevex.artistmodule.entity.SnapAmberDetailEntity
import com.elrevex.resourcelib.utils.Constants

class ArtistDetailOrderConfirmListener(
    private val snapEntity: SnapAmberDetailEntity,
    private val activity: ArtistDetailActivity,
    private val dialog: PayOrderDialog
) : PayOrderDialog.Listener {
    override fun onConfirm() {
        // 点击确认按钮，复制购买订单信息
        val copyText = String.format(
            Constants.payUrlFormat(),
            snapEntity.buy_order,
            activity.artistDetail?.amber?.copyrightId,
            activity.artistDetail?.amber?.coverUrl,
            activity.openedAmberId
        )
        copyText(activity, copyText)
        dialog.dismiss()
    }

    override fun onCancel() {
        activity.viewModel.fetchServiceAddress()
        dialog.dismiss()
    }
}
