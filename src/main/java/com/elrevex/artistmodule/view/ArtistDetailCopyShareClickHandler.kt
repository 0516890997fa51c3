/*
 * On click, copies a web address made by putting the opened item id into the amberWebUrl format.
 */
package com.elrevex.artistmodule.view

import com.elrevex.resourcelib.utils.copyText
import android.view.View
import com.elrevex.resourcelib.utils.Constants

class ArtistDetailCopyShareClickHandler(
    private val activity: ArtistDetailActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        val text = String.format(Constants.amberWebUrl(), activity.openedAmberId)
        copyText(activity, text)
    }
}
