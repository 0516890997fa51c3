/*
 * Click listener that fills the amber web URL template with the activity's opened amber id and
 * asks the activity to open the resulting page.
 */
package com.elrevex.artistmodule.view

import android.view.View
import com.elrevex.resourcelib.utils.Constants

class ArtistIdClickHandler(
    private val activity: ArtistDetailActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        val finalUrl =
            String.format(Constants.amberWebUrl(), activity.openedAmberId)
        activity.openWebUrl(finalUrl)
    }
}
