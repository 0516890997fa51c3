package com.elrevex.artistmodule.view

import android.view.View
import com.elrevex.resourcelib.utils.Constants

class ArtistDetailCopyShareClickHandler(
    private val activity: ArtistDetailActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The share format receives only the amber id as its argument.
        val text = String.format(Constants.getShareFormat(), activity.amberId2)
        activity.copyText(text)
    }
}
