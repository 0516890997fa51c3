/*
 * Click handler that builds an OfferTakenDialog from the record's close time, wires its buttons to
 * a CloseTimeDialogListener and shows it through the activity's fragment manager.
 */
package com.elrevex.artistmodule.view

import com.elrevex.artistmodule.dialog.detail.OfferTakenDialog
import android.util.Log
import android.view.View
import com.elrevex.artistmodule.entity.AmberByUserId
import com.elrevex.resourcelib.entity.LoginInfo

internal class CloseTimeClick(
    private val activity: ArtistDetailActivity,
    private val amberByUserId: AmberByUserId,
    private val userInfo: LoginInfo
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val fm = activity.supportFragmentManager
        val confirmDialog = OfferTakenDialog.newInstance(amberByUserId.info!!.close_time)
        // The listener is attached before show so that both dialog buttons reach the view model
        // from the moment the dialog appears.
        confirmDialog.setListener(
            CloseTimeDialogListener(
                activity,
                userInfo,
                amberByUserId,
                confirmDialog
            )
        )
        // DialogFragment.show throws IllegalStateException if the activity has already saved its
        // state. Such an error is logged with an empty tag, and nothing is shown.
        try {
            confirmDialog.show(fm, confirmDialog::class.java.simpleName)
        } catch (e: Exception) {
            Log.e("",e.toString())
        }
    }
}
