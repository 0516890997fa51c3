package com.elrevex.artistmodule.view

import android.view.View
import com.elrevex.resourcelib.utils.Constants

class OpenShareClick(
    private val activity: ArtistDetailActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The share URL depends only on the amber id, formatted into the shared template.
        val url = String.format(Constants.amberWebUrl(), activity.openedAmberId)
        activity.openWebUrl(url)
    }
}
