/*
 * Handles the two actions of a MyPurchaseDialog. Confirm requests the highest bid and closes the
 * dialog. Cancel opens a BuyConfirmDialog wired to BuyConfirmDialogListener, which sends a
 * cancel-purchase request only if the user confirms there, and then removes the purchase dialog by
 * its fragment tag.
 */
package com.elrevex.artistmodule.view

import com.elrevex.artistmodule.dialog.detail.BuyConfirmDialog
import android.util.Log
import androidx.fragment.app.DialogFragment
import com.elrevex.artistmodule.dialog.purchase.MyPurchaseDialog
import com.elrevex.artistmodule.entity.AmberByUserId
import com.elrevex.resourcelib.entity.LoginInfo

class MyPurchaseDialogListener(
    private val activity:ArtistDetailActivity,
    private val info: LoginInfo,
    private val purchaseDialog: MyPurchaseDialog,
    private val amberByUserId: AmberByUserId
) : MyPurchaseDialog.ActionListener {
    override fun onConfirm() {
        // The request is sent before dismiss, and its arguments come from the activity rather than
        // from the dialog.
        activity.viewModel.fetchHighestBid(
            info.id, activity.openedAmberId,
            activity.artistDetail?.amber?.salemartId ?: ""
        )
        purchaseDialog.dismiss()
    }

    override fun onCancel() {
        val fm = activity.supportFragmentManager
        // The confirmation dialog is created and shown first. Only after that is the purchase
        // dialog closed.
        val confirmDialog = BuyConfirmDialog.newInstance()
        confirmDialog.setListener(
            BuyConfirmDialogListener(activity, amberByUserId, info, confirmDialog)
        )
        // A show failure, such as an IllegalStateException after state save, is logged with an
        // empty tag. The purchase dialog is still dismissed below.
        try {
            confirmDialog.show(fm, confirmDialog::class.java.simpleName)
        } catch (e: Exception) {
            Log.e("",e.toString())
        }

        // Dismiss the purchase dialog if it is still attached
        fm.findFragmentByTag(MyPurchaseDialog::class.java.simpleName).apply {
            // The tag lookup matches the tag used in MyPurchaseDialogClick, and a null result is
            // skipped. dismissAllowingStateLoss avoids the exception that dismiss throws once
            // state has been saved.
            if (this is DialogFragment) {
                (fm.findFragmentByTag(MyPurchaseDialog::class.java.simpleName) as? DialogFragment)?.dismissAllowingStateLoss()
            }
        }
    }
}
