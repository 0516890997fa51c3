/*
 * On click, creates the sealed price dialog for the opened item and its sale id and shows it. Any
 * exception from show is logged instead of crashing.
 */
package com.elrevex.artistmodule.view

import android.util.Log
import android.view.View
import com.elrevex.artistmodule.dialog.sealed.MySealedPriceDialog

class ArtistDetailShowSealedPriceClickHandler(
    private val activity: ArtistDetailActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        val fm = activity.supportFragmentManager
        MySealedPriceDialog.newInstance(
            activity.openedAmberId, activity.artistDetail?.amber?.salemartId ?: ""
        ).apply {
            try {
                show(fm, this.javaClass.simpleName)
            } catch (e: Exception) {
                Log.e("", e.toString())
            }
        }
    }
}
