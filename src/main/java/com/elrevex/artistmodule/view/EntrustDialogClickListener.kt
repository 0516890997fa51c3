/*
 * Click handler that shows an entrust info dialog built from the entrust price, term and end time
 * of the current artist detail.
 */
package com.elrevex.artistmodule.view

import android.util.Log
import android.view.View
import com.elrevex.artistmodule.dialog.detail.EntrustInfoDialog

class EntrustDialogClickListener(private val activity: ArtistDetailActivity):(View)->Unit{
    override fun invoke(p1: View) {
        val supportFragmentManager = activity.supportFragmentManager
        // Each value is null when artistDetail or amber is null, and is passed on as null.
        val displayDialog = EntrustInfoDialog.newInstance(activity.artistDetail?.amber?.entrustPrice,activity.artistDetail?.amber?.termofentrust,activity.artistDetail?.amber?.entrustEndtime)
        // A failure in show is logged rather than thrown.
        try {
            displayDialog.show(supportFragmentManager, displayDialog.javaClass.simpleName)
        } catch (e: Exception) {
            Log.e("", e.toString())
        }

    }

}
