package com.elrevex.artistmodule.view

import dialog.PayOrderDialog
import com.elrevex.artistmodule.ann.AmberInType
import com.elrevex.artistmodule.entity.AmberByUserId
import com.elrevex.resourcelib.utils.Constants

class PayOrderListener(
    private val activity: ArtistDetailActivity,
    private val amberByUser: AmberByUserId,
    private val dialog: PayOrderDialog
) : PayOrderDialog.PayOrderDialogListener {


    override fun onConfirm() {
        // Both branches assign url, so the empty initial value never reaches openShare.
        var url = ""
        // The QiuGou format gets four arguments. The other format also gets salemartId as a fifth,
        // so each format must match its count.
        if (activity.getAmberInType() == AmberInType.QiuGou) {
            url = String.format(
                Constants.getQiuGouPayUrlFormat(),
                amberByUser.info.buy_order,
                activity.getEntity()?.amber?.copyrightId,
                activity.getEntity()?.amber?.coverUrl,
                activity.getAmberId(),
            )
        } else {
            url = String.format(
                Constants.getPayUrlFormat(),
                amberByUser.info.buy_order,
                activity.getEntity()?.amber?.copyrightId,
                activity.getEntity()?.amber?.coverUrl,
                activity.getAmberId(),
                activity.getEntity()?.amber?.salemartId
            )
        }
        // The URL is opened before the dialog is dismissed.
        activity.openShare(url)
        dialog.dismiss()
    }

    /**
     * The dialog closes right after the request, without waiting for its result.
     */
    override fun onAddress() {
        activity.getViewModel().fetchServiceAddress()
        dialog.dismiss()
    }
}
