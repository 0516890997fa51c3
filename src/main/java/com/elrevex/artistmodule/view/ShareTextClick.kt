/*
 * Click handler that fills the amber web URL format with the opened amber id and opens the result
 * through the activity.
 */
package com.elrevex.artistmodule.view

import android.view.View
import com.elrevex.resourcelib.utils.Constants

internal class ShareTextClick(private val activity: ArtistDetailActivity):Function1<View,Unit> {
    override fun invoke(it: View) {
        activity.openWebUrl(String.format(Constants.amberWebUrl(), activity.openedAmberId))
    }
}
