package com.elrevex.artistmodule.view

import android.view.View
import com.elrevex.resourcelib.utils.UserUtils

class AuctionCopyrightClickListener(private val activity: ArtistDetailActivity):(View)->Unit{
    override fun invoke(p1: View) {
        // If there is no login info or token, empty strings are sent instead.
        activity.viewModel.fetchAuctionCopyright(UserUtils.getLoginInfo()?.id ?: "",UserUtils.getLoginInfo()?.tokens?.access_token ?: "")

    }

}
