/*
 * Click handler that opens a MyPurchaseDialog for the opened amber and sale market. It routes the
 * dialog's actions to a MyPurchaseDialogListener, which can open a follow-up confirmation.
 */
package com.elrevex.artistmodule.view

import android.util.Log
import android.view.View
import com.elrevex.artistmodule.dialog.purchase.MyPurchaseDialog
import com.elrevex.artistmodule.entity.AmberByUserId
import com.elrevex.resourcelib.entity.LoginInfo

internal class MyPurchaseDialogClick(
    private val activity: ArtistDetailActivity,
    private val userInfo: LoginInfo,
    private val amberByUserId: AmberByUserId
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val fm = activity.supportFragmentManager
        // The salemartId falls back to "" when the detail or its amber is not loaded yet.
        val myPurchaseDialog = MyPurchaseDialog.newInstance(
            activity.openedAmberId,
            activity.artistDetail?.amber?.salemartId ?: ""
        )
        // The listener receives this dialog instance so that onConfirm can dismiss it directly.
        myPurchaseDialog.setActionListener(
            MyPurchaseDialogListener(
                activity,
                userInfo,
                myPurchaseDialog,
                amberByUserId
            )
        )
        // The dialog is tagged with its simple class name. MyPurchaseDialogListener.onCancel uses
        // that same tag to find and dismiss it. An exception from show is logged with an empty
        // tag.
        try {
            myPurchaseDialog.show(fm, myPurchaseDialog::class.java.simpleName)
        } catch (e: Exception) {
            Log.e("",e.toString())
        }
    }
}
