package com.elrevex.artistmodule.view

import android.view.View
import com.elrevex.resourcelib.utils.Constants

class CopyrightPageClickListener(private val activity: ArtistDetailActivity):(View)->Unit{
    override fun invoke(p1: View) {
        // The URL is read from Constants on every click and passed to the activity.
        activity.openWebUrl(Constants.copyrightUrl())
    }

}
